/*
 * Full-screen dialog for one symbol. It reads filename, symbolname and category from its arguments
 * and shows the name and category. Picasso loads the large image, showing a loading drawable
 * meanwhile and a no-internet drawable on failure. The share button passes the dialog's parent
 * view to FCImageFunctions.shareScreenShot. onResume stretches the window to match the parent in
 * both directions.
 */
package `in`.co.obtato.feelcom.content.symbols

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.squareup.picasso.Picasso
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.FcSymbolDialogLayoutBinding
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.image.FCImageFunctions
import androidx.fragment.app.DialogFragment

class SymbolViewDialogFragment : DialogFragment(R.layout.fc_symbol_dialog_layout) {

    private lateinit var binding : FcSymbolDialogLayoutBinding
    private lateinit var activity: MainActivity

    /**
     * Nullable because a missing argument bundle or key yields null.
     */
    private var bigSymbolFileName: String? = ""
    private var symbolName: String? = ""
    private var symbolCategory: String? = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FcSymbolDialogLayoutBinding.bind(view)
        getDialog()!!.setTitle("Symbol")
        activity = getActivity() as MainActivity

        bigSymbolFileName = getArguments()?.getString("filename")
        symbolName = getArguments()?.getString("symbolname")
        symbolCategory = getArguments()?.getString("category")

        binding.symbolNameView.setText(symbolName)
        // A null category shows as "Category : null", since string concatenation turns null into
        // "null".
        binding.symbolCategoryView.setText("Category : " + symbolCategory)
        binding.closeDialogButton.setOnClickListener { dismiss() }
        binding.shareSymbolButton.setOnClickListener {
            val functions = FCImageFunctions(activity)
            functions.shareScreenShot(binding.symbolDialogParentView)
        }

        // A null file name is appended as the text "null".
        val url = "https://www.content-host.example/images/symbolsbig/" + bigSymbolFileName
        Picasso.get().load(url)
            .placeholder(R.drawable.loading_animation)
            .error(R.drawable.no_internet)
            .into(binding.symbolImageView)
    }

    override fun onResume() {
        super.onResume()
        // Let the dialog fill the whole screen
        val params: ViewGroup.LayoutParams = dialog!!.window!!.attributes
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.MATCH_PARENT
        params.width = width
        params.height = height
        dialog!!.window!!.setAttributes(
            params as android.view.WindowManager.LayoutParams)
    }
}
