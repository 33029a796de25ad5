package `in`.co.obtato.piping.calculators

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.CalculatorPipeFittersLayoutBinding
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.spinner.FCSpinnerFunctions
import `in`.co.obtato.piping.database.PipingData

class PipeFittersCalculator : Fragment() {
    /**
     * Kept from the last OK click; they are read again only inside that click handler.
     */
    private var firstSpinnerPosition : Int = 0
    private var secondSpinnerPosition : Int = 0
    private var vibrator: Vibrator? = null
    private lateinit var binding : CalculatorPipeFittersLayoutBinding
    private lateinit var activity : MainActivity
    private var valueToEnter : Double = 0.0
    private var dataAvailable : Boolean = false
    private var firstInputIsSet: Boolean = false
    private var secondInputIsSet: Boolean = false
    private var operatorIsSet: Boolean = false
    private var parsedNumber : Double = 0.0
    private var memory : Double = 0.0
    private lateinit var currentNumberString : String

    /**
     * Opens a two-spinner picker for fitting type `type` and, on OK, looks up a dimension and puts
     * it into the display as the first or second operand. The picker is not shown at all once a
     * second operand has been entered.
     */
    private fun doubleSpinnerDim(arg: String, std: String, fit: String, dim: String, spinnerList1: Array<out String>, spinnerList2: Array<out String>, type: String) {
        if (!secondInputIsSet) {
            val dialog = Dialog(activity, R.style.Dialog)
            dialog.setContentView(R.layout.dialog_double_spinner_layout)
            dialog.setTitle(arg)
            val okButton: Button = dialog.findViewById(R.id.okButton)
            val mmButton: RadioButton = dialog.findViewById(R.id.mmButton)
            val standardView: TextView = dialog.findViewById(R.id.standardView)
            val fittingView: TextView = dialog.findViewById(R.id.fittingView)
            val dimensionView: TextView = dialog.findViewById(R.id.dimensionView)
            val firstSpinner: Spinner = dialog.findViewById(R.id.firstSpinner)
            val secondSpinner: Spinner = dialog.findViewById(R.id.secondSpinner)
            val unitSelector: RadioGroup = dialog.findViewById(R.id.unitSelector)

            // For "density" only the dimension label and the spinners remain; the unit radio group
            // is hidden along with the standard and fitting labels.
            if (type == "density") {
                unitSelector.visibility = View.GONE
                standardView.visibility = View.GONE
                fittingView.visibility = View.GONE
            }

            standardView.text = std
            fittingView.text = fit
            dimensionView.text = dim

            val spinner1 = FCSpinnerFunctions(activity)
            spinner1.loadSpinnerWithArray(firstSpinner, spinnerList1)

            val spinner2 = FCSpinnerFunctions(activity)
            spinner2.loadSpinnerWithArray(secondSpinner, spinnerList2)

            okButton.setOnClickListener{
                clickVibrate()
                firstSpinnerPosition = firstSpinner.selectedItemPosition
                secondSpinnerPosition = secondSpinner.selectedItemPosition

                when (type) {
                    "wnfa" -> {
                        binding.messageView.setText("Big Size Type A WN Flange.")
                        if (mmButton.isChecked) {
                            // Every table is indexed [second spinner][first spinner]; swapping the
                            // order reads a different entry or throws
                            // ArrayIndexOutOfBoundsException if one list is longer than the other.
                            getCheckData(PipingData.WNFALengthMM[secondSpinnerPosition][firstSpinnerPosition])
                        } else
                            getCheckData(PipingData.WNFALengthInch[secondSpinnerPosition][firstSpinnerPosition])
                    }
                    "wnfb" -> {
                        binding.messageView.setText("Big Size Type B WN Flange.")
                        if (mmButton.isChecked) {
                            getCheckData(PipingData.WNFBLengthMM[secondSpinnerPosition][firstSpinnerPosition])
                        } else
                            getCheckData(PipingData.WNFBLengthInch[secondSpinnerPosition][firstSpinnerPosition])
                    }
                    "wnfs" -> {
                        binding.messageView.setText("Small Size WN Flange.")
                        if (mmButton.isChecked) {
                            getCheckData(PipingData.WNFSLengthMM[secondSpinnerPosition][firstSpinnerPosition])
                        } else
                            getCheckData(PipingData.WNFSLengthInch[secondSpinnerPosition][firstSpinnerPosition])
                    }
                    "sw90" -> {
                        binding.messageView.setText("90 Deg. SW Elbow.")
                        if (mmButton.isChecked)
                            getCheckData(PipingData.SWETC90CenterToDepthOfSocketMM[secondSpinnerPosition][firstSpinnerPosition])
                        else
                            getCheckData(PipingData.SWETC90CenterToDepthOfSocketInch[secondSpinnerPosition][firstSpinnerPosition])
                    }
                    "swf" -> {
                        binding.messageView.setText("Socket Weld Flange.")
                        if (mmButton.isChecked)
                            // The socket depth depends only on the first spinner, so it is indexed
                            // by firstSpinnerPosition alone and subtracted from the table length.
                            getCheckData(PipingData.SWFLengthMM[secondSpinnerPosition][firstSpinnerPosition] - PipingData.SWFDepthMM[firstSpinnerPosition])
                        else
                            getCheckData(PipingData.SWFLengthInch[secondSpinnerPosition][firstSpinnerPosition] - PipingData.SWFDepthInch[firstSpinnerPosition])
                    }
                    "sw45" -> {
                        binding.messageView.setText("45 Deg. SW Elbow.")
                        if (mmButton.isChecked)
                            getCheckData(PipingData.SWE45CenterToDepthOfSocketMM[secondSpinnerPosition][firstSpinnerPosition])
                        else
                            getCheckData(PipingData.SWE45CenterToDepthOfSocketInch[secondSpinnerPosition][firstSpinnerPosition])
                    }
                    "swtee" -> {
                        binding.messageView.setText("Socket Weld TEE.")
                        if (mmButton.isChecked)
                            getCheckData(PipingData.SWETC90CenterToDepthOfSocketMM[secondSpinnerPosition][firstSpinnerPosition])
                        else
                            getCheckData(PipingData.SWETC90CenterToDepthOfSocketInch[secondSpinnerPosition][firstSpinnerPosition])
                    }
                    "ljse" -> {
                        binding.messageView.setText("Lap Joint Stub End.")
                        if (mmButton.isChecked)
                            getCheckData(PipingData.LJSEMM[secondSpinnerPosition][firstSpinnerPosition])
                        else
                            getCheckData(PipingData.LJSEInch[secondSpinnerPosition][firstSpinnerPosition])
                    }
                    "the90" -> {
                        binding.messageView.setText("Threaded 90 Deg. Elbow.")
                        if (mmButton.isChecked)
                            // Threaded lengths have THL2 for the first spinner's selection
                            // subtracted, the same way socket depth is subtracted for socket weld
                            // flanges.
                            getCheckData(PipingData.THETC90LengthMM[secondSpinnerPosition][firstSpinnerPosition] - PipingData.THL2MM[firstSpinnerPosition])
                        else
                            getCheckData(PipingData.THETC90LengthInch[secondSpinnerPosition][firstSpinnerPosition] - PipingData.THL2Inch[firstSpinnerPosition])

                    }
                    "the45" -> {
                        binding.messageView.setText("Threaded 45 Deg. Elbow.")
                        if (mmButton.isChecked)
                            getCheckData(PipingData.THE45LengthMM[secondSpinnerPosition][firstSpinnerPosition] - PipingData.THL2MM[firstSpinnerPosition])
                        else
                            getCheckData(PipingData.THE45LengthInch[secondSpinnerPosition][firstSpinnerPosition] - PipingData.THL2Inch[firstSpinnerPosition])

                    }
                    "tht" -> {
                        binding.messageView.setText("Threaded Tee.")
                        if (mmButton.isChecked)
                            getCheckData(PipingData.THETC90LengthMM[secondSpinnerPosition][firstSpinnerPosition] - PipingData.THL2MM[firstSpinnerPosition])
                        else
                            getCheckData(PipingData.THETC90LengthInch[secondSpinnerPosition][firstSpinnerPosition] - PipingData.THL2Inch[firstSpinnerPosition])

                    }
                    "thcr" -> {
                        binding.messageView.setText("Threaded Cross.")
                        if (mmButton.isChecked)
                            getCheckData(PipingData.THETC90LengthMM[secondSpinnerPosition][firstSpinnerPosition] - PipingData.THL2MM[firstSpinnerPosition])
                        else
                            getCheckData(PipingData.THETC90LengthInch[secondSpinnerPosition][firstSpinnerPosition] - PipingData.THL2Inch[firstSpinnerPosition])

                    }
                    "straighttee" -> {
                        binding.messageView.setText("BW Straight TEE.")
                        if (mmButton.isChecked)
                            getCheckData(PipingData.BWStraightTeeCrossCenterToEndMM[secondSpinnerPosition][firstSpinnerPosition])
                        else
                            getCheckData(PipingData.BWStraightTeeCrossCenterToEndInch[secondSpinnerPosition][firstSpinnerPosition])
                    }
                    "swcross" -> {
                        binding.messageView.setText("90 Deg. SW Cross.")
                        if (mmButton.isChecked)
                            getCheckData(PipingData.SWETC90CenterToDepthOfSocketMM[secondSpinnerPosition][firstSpinnerPosition])
                        else
                            getCheckData(PipingData.SWETC90CenterToDepthOfSocketInch[secondSpinnerPosition][firstSpinnerPosition])
                    }
                    "reducingtee" -> {
                        binding.messageView.setText("BW Reducing Tee")
                        if (mmButton.isChecked)
                            getCheckData(PipingData.BWReducingTeeCrossCenterToEndMM[secondSpinnerPosition][firstSpinnerPosition])
                        else
                            getCheckData(PipingData.BWReducingTeeCrossCenterToEndInch[secondSpinnerPosition][firstSpinnerPosition])
                    }
                }

                // Dismissed before the display is updated, so a lookup with no data still closes
                // the picker.
                dialog.dismiss()
                // A missing entry (value ≤ 0) leaves the display and operand flags untouched;
                // getCheckData has already shown the message.
                if (dataAvailable) {
                    // With an operator pending the value is appended after it as the second
                    // operand; otherwise it replaces the whole display as the first operand.
                    if (operatorIsSet) {
                        binding.inputView.append("$valueToEnter")
                        secondInputIsSet = true
                        // Holds only the latest operand, not the whole expression, so parseOK
                        // parses this number alone.
                        currentNumberString = valueToEnter.toString()
                    } else {
                        binding.inputView.text = valueToEnter.toString()
                        firstInputIsSet = true
                        currentNumberString = valueToEnter.toString()
                    }
                }
            }

            val windows = dialog.window
            // A transparent window background lets the layout draw its own background instead of
            // the default dialog frame.
            windows?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            dialog.window!!.attributes.windowAnimations =
                R.style.AlertDialogAnimationStyle    //style id
            dialog.show()
        }
    }

    /**
     * Parses the current operand into parsedNumber. Any failure, including currentNumberString
     * never having been assigned, clears all operand flags, the display and memory, and reports an
     * invalid operation; the caller gets false.
     */
    private fun parseOK() : Boolean {
        try {
            parsedNumber = currentNumberString.toDouble()
            return true
        } catch (e:Exception) {
            firstInputIsSet = false
            operatorIsSet = false
            secondInputIsSet = false
            binding.inputView.text = ""
            currentNumberString = ""
            memory = 0.0
            binding.messageView.text = "Error : Invalid Op."
            return false
        }
    }

    /**
     * Zero and negative values mark a table entry with no data. For example, 0.0 leaves
     * dataAvailable false and shows "Data not found"; a positive value is kept after round(data,
     * 4).
     */
    private fun getCheckData(data: Double) {
        valueToEnter = data
        dataAvailable = true
        if (data <= 0.0) {
            dataAvailable = false
            Toast.makeText(activity, "Data not found", Toast.LENGTH_SHORT).show()
            binding.messageView.text = "Data not found."
        } else {
            valueToEnter = round(data,4)
        }
    }

    /**
     * Gives a 24 ms haptic tick: VibrationEffect on API 26 and up, the older duration overload
     * below that. Does nothing while vibrator is null.
     */
    @SuppressLint("ObsoleteSdkInt")
    private fun clickVibrate() {
        if(android.os.Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){
            vibrator?.vibrate(VibrationEffect.createOneShot(24L, VibrationEffect.DEFAULT_AMPLITUDE))
        } else
            vibrator?.vibrate(24L)
    }

}
