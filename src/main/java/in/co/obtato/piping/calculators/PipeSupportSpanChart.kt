/*
 * Shows a pipe support span chart screen: the user picks nominal pipe size, thickness, insulation,
 * fluid and temperature from five spinners. A button press copies those choices into fields and
 * starts a background coroutine that works through PipeSupportSpanLoadCoroutine with four result
 * text views. Any spinner change blanks those four results, so old values never sit next to new
 * inputs. The view binding must be set in onViewCreated before onStart attaches the listeners, and
 * onDestroyView cancels the stored lookup.
 */
package `in`.co.obtato.piping.calculators

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.AppFunctions
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.CalculatorPsscLayoutBinding
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.tools.feedback.FCFeedBackData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PipeSupportSpanChart : Fragment(R.layout.calculator_pssc_layout) {
    lateinit var mainActivity: MainActivity
    lateinit var binding: CalculatorPsscLayoutBinding
    /**
     * The selection fields start with these defaults and are overwritten with the spinner texts on
     * each button press, just before the coroutine is built from them.
     */
    var npd = "1/2"
    private var searchNPD = "1/2"
    var thickness = "40"
    var insulation = "Yes"
    var fluid = "Liquid"
    var temperature = "175"
    var rawQuery: String = ""
    /**
     * Holds the most recent lookup launched from the button, and each press replaces this
     * reference.
     */
    private var lookupJob: Job? = null
    
    override fun onDestroyView() {
        // The lookup runs on its own IO scope, which is not tied to the fragment lifecycle, so it
        // is cancelled here before the layout it was given goes away.
        lookupJob?.cancel()
        lookupJob = null
        super.onDestroyView()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CalculatorPsscLayoutBinding.bind(view)
        // The cast throws if the host activity is not MainActivity, and both the toolbar title and
        // the lookup need that activity.
        mainActivity = activity as MainActivity
        
        // Records this screen's class name and menu in the shared FCMainData state; the !! relies
        // on this named class having a canonical name.
        FCMainData.currentFragmentClass = (this as Any).javaClass.canonicalName!!
        FCMainData.currentMenu = "Piping Calculators"
        
        val appFunctions = AppFunctions(mainActivity)
        appFunctions.setParentFragmentClass()
        mainActivity.toolbar.title = "Support Span Chart"
        FCFeedBackData.setCommentSubject("Pipe Support Spacing Calculator")
        
        // The click listener is set once for each created view, while the spinner listeners are
        // set in onStart and so are set again on every start.
        binding.supportSpanButton.setOnClickListener(CalculateButtonClicker())
    }
    
    override fun onStart() {
        super.onStart()
        
        // All five listeners do the same thing: they clear span in meters and feet and weight in
        // kg and pounds, so shown results only match the inputs they came from; onNothingSelected
        // leaves them unchanged.
        binding.npdView.spinnerView.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                binding.spanMetersTextview.text = ""
                binding.spanFeetTextview.text = ""
                binding.weightKgTextview.text = ""
                binding.weightPoundTextview.text = ""
            }
            
            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }
        binding.thicknessView.spinnerView.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                binding.spanMetersTextview.text = ""
                binding.spanFeetTextview.text = ""
                binding.weightKgTextview.text = ""
                binding.weightPoundTextview.text = ""
            }
            
            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }
        binding.insulationView.spinnerView.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                binding.spanMetersTextview.text = ""
                binding.spanFeetTextview.text = ""
                binding.weightKgTextview.text = ""
                binding.weightPoundTextview.text = ""
            }
            
            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }
        binding.fluidView.spinnerView.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                binding.spanMetersTextview.text = ""
                binding.spanFeetTextview.text = ""
                binding.weightKgTextview.text = ""
                binding.weightPoundTextview.text = ""
            }
            
            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }
        binding.temperatureView.spinnerView.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                binding.spanMetersTextview.text = ""
                binding.spanFeetTextview.text = ""
                binding.weightKgTextview.text = ""
                binding.weightPoundTextview.text = ""
            }
            
            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }
    }
    
    inner class CalculateButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            // Reads selectionText from each spinner view at click time, so the lookup uses what is
            // on screen rather than the field defaults.
            npd = binding.npdView.selectionText
            thickness = binding.thicknessView.selectionText
            insulation = binding.insulationView.selectionText
            fluid = binding.fluidView.selectionText
            temperature = binding.temperatureView.selectionText
            
            // Dispatchers.IO keeps the lookup off the main thread, and the job is stored so
            // onDestroyView can cancel it.
            lookupJob = CoroutineScope(Dispatchers.IO).launch {
                // Handed the activity and the four output views along with the five selections;
                // showDataFromSQLDatabaseInGUI is the only call made on it.
                val pipeSupportSCCoroutine = PipeSupportSpanLoadCoroutine(
                    mainActivity,
                    binding.spanMetersTextview, binding.spanFeetTextview, binding.weightKgTextview, binding.weightPoundTextview,
                    npd, thickness, insulation, fluid, temperature
                )
                
                pipeSupportSCCoroutine.showDataFromSQLDatabaseInGUI()
            }
            
        }
        
    }
}
