package `in`.co.obtato.piping.calculators

import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.databinding.CalculatorPipeFittersLayoutBinding
import `in`.co.obtato.feelcom.FreePaid
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.piping.database.PipingData

// Click handlers for the pipe fitting buttons. Each handler vibrates, then opens a spinner
// dialog for its fitting or shows a pro-only message.
class PipeFittersCalculator : Fragment() {

    /**
     * Must be assigned before any handler runs. The locked branches pass it to Toast.makeText, and
     * reading an unassigned lateinit property throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity
    /**
     * Also lateinit, so it must be set before a locked handler writes to messageView, or that
     * click throws.
     */
    private lateinit var binding: CalculatorPipeFittersLayoutBinding

    /**
     * The trailing string is the only argument that tells this fitting apart from others sharing
     * the same list. lr90 and lr45 both pass BWLRElbowNPDList, so each handler passes its own key.
     */
    inner class ElbowLR90ButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            // Vibration comes before the pro check, so a free user tapping a locked fitting still
            // gets the click feedback along with the message.
            clickVibrate()
            singleSpinnerDim(
                "Select NPD",
                "ASME B16.9",
                "90 Degree Long Radius Elbow",
                "Center to End dimension (A)",
                PipingData.BWLRElbowNPDList,
                "lr90"
            )
        }
    }

    /**
     * This shares BWLRElbowNPDList with the 90 degree handler, so editing that list changes both
     * dialogs. The label names dimension (B), where the 90 degree handler names (A).
     */
    inner class ElbowLR45ButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            // FreePaid.proVersion is read on every click rather than once when the listener is
            // built, so a change to it takes effect on the next tap without re-attaching
            // listeners.
            if (FreePaid.proVersion) {
                singleSpinnerDim(
                    "Select NPD",
                    "ASME B16.9",
                    "45 Degree Long Radius Elbow",
                    "Center to End dimension (B)",
                    PipingData.BWLRElbowNPDList,
                    "lr45"
                )
            } else {
                // The locked path gives two signals: a Toast naming the fitting, then a fixed line
                // in messageView. Every gated handler in this class repeats the same pair.
                Toast.makeText(
                    activity,
                    "45 Deg. LR Elbow : Please Buy Pro Version to unlock.",
                    Toast.LENGTH_LONG
                ).show()
                binding.messageView.setText("Pro Version Only.")
            }
        }
    }

    /**
     * This shares BW3DElbowNPDList with the 45 degree 3D handler, and only the key and labels
     * differ.
     */
    inner class Elbow3D90ButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            if (FreePaid.proVersion) {
                singleSpinnerDim(
                    "Select NPD",
                    "ASME B16.9",
                    "90 Degree 3D Elbow",
                    "Center to End dimension (A)",
                    PipingData.BW3DElbowNPDList,
                    "3d90"
                )
            } else {
                Toast.makeText(
                    activity,
                    "3D 90 Deg. Elbow : Please Buy Pro Version to unlock.",
                    Toast.LENGTH_LONG
                ).show()
                binding.messageView.setText("Pro Version Only.")
            }
        }
    }

    inner class Elbow3D45ButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            if (FreePaid.proVersion) {
                singleSpinnerDim(
                    "Select NPD",
                    "ASME B16.9",
                    "45 Degree 3D Elbow",
                    "Center to End dimension (B)",
                    PipingData.BW3DElbowNPDList,
                    "3d45"
                )
            } else {
                Toast.makeText(
                    activity,
                    "3D 45 Deg. Elbow : Please Buy Pro Version to unlock.",
                    Toast.LENGTH_LONG
                ).show()
                binding.messageView.setText("Pro Version Only.")
            }
        }
    }

    /**
     * Pipe outside diameter uses ASME B36.10 rather than a fittings standard, and this handler is
     * not gated.
     */
    inner class PodButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            singleSpinnerDim(
                "Select NPD",
                "ASME B36.10",
                "Steel Pipes",
                "Outside Diameter.",
                PipingData.PipeNPDList,
                "pod"
            )
        }
    }

    /**
     * The two tee handlers pass different NPD lists but the same PipingData.TeeParts as the second
     * spinner.
     */
    inner class StraightTeeLengthButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            doubleSpinnerDim(
                "Select NPD",
                "ASME B16.9",
                "BW Straight Tee",
                "Center to end dimension (C/M).",
                PipingData.BWStraightTeeCrossNPDList,
                PipingData.TeeParts,
                "straighttee"
            )
        }
    }

    inner class ReducingTeeButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            doubleSpinnerDim(
                "Select NPD",
                "ASME B16.9",
                "BW Reducing Tee",
                "Center to end dimension (C/M).",
                PipingData.BWReducingTeeCrossNPDList,
                PipingData.TeeParts,
                "reducingtee"
            )
        }
    }

    private inner class ReducerLengthButtonClicker : View.OnClickListener {

        override fun onClick(v: View) {
            clickVibrate()
            singleSpinnerDim(
                "Select NPD",
                "ASME B16.9",
                "BW Reducer",
                "End to end length (H).",
                PipingData.BWReducersNPDList,
                "bwreducer"
            )
        }
    }

    /**
     * The second spinner here uses LJSETypes instead of a rating list.
     */
    private inner class LJSE_LengthButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            if (FreePaid.proVersion) {
                doubleSpinnerDim(
                    "Select NPD",
                    "ASME B16.9",
                    "Lap Joint Stub End",
                    "End to face length (F).",
                    PipingData.LJSENPDList,
                    PipingData.LJSETypes,
                    "ljse"
                )
            } else {
                Toast.makeText(
                    activity,
                    "Lap Joint Stub End : Please Buy Pro Version to unlock.",
                    Toast.LENGTH_LONG
                ).show()
                binding.messageView.setText("Pro Version Only.")
            }
        }
    }

    /**
     * The socket weld elbow, tee and cross handlers all use SWNPDList with SWRatingsList, so a
     * change to either list affects every one of them.
     */
    private inner class SW90ButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            doubleSpinnerDim("Select NPD",
                "ASME B16.11",
                "SW 90 Degree Elbow",
                "Center to bottom of socket (A)",
                PipingData.SWNPDList,
                PipingData.SWRatingsList,
                "sw90")
        }
    }

    private inner class SW45ButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            if (FreePaid.proVersion) {
                doubleSpinnerDim("Select NPD",
                    "ASME B16.11",
                    "SW 45 Degree Elbow",
                    "Center to bottom of socket (A)",
                    PipingData.SWNPDList,
                    PipingData.SWRatingsList,
                    "sw45")
            } else {
                Toast.makeText(activity,
                    "SW 45 Deg. Elbow : Please Buy Pro Version to unlock.",
                    Toast.LENGTH_LONG).show()
                binding.messageView.setText("Pro Version Only.")
            }
        }
    }

    private inner class SWTEEButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            doubleSpinnerDim("Select NPD",
                "ASME B16.11",
                "SW TEE",
                "Center to bottom of socket (A)",
                PipingData.SWNPDList,
                PipingData.SWRatingsList,
                "swtee")
        }
    }

    private inner class SWCrossButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            doubleSpinnerDim("Select NPD",
                "ASME B16.11",
                "SW Cross",
                "Center to bottom of socket (A)",
                PipingData.SWNPDList,
                PipingData.SWRatingsList,
                "swcross")
        }
    }

    /**
     * The coupling uses one spinner over SWNPDList with no rating choice, unlike the other socket
     * weld fittings.
     */
    private inner class SWFCButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            if (FreePaid.proVersion) {
                singleSpinnerDim("Select NPD",
                    "ASME B16.11",
                    "SW Full Coupling",
                    "Laying Length (E)",
                    PipingData.SWNPDList,
                    "swfc")
            } else {
                Toast.makeText(activity,
                    "SW Full Coupling : Please Buy Pro Version to unlock.",
                    Toast.LENGTH_LONG).show()
                binding.messageView.setText("Pro Version Only.")
            }
        }
    }

    /**
     * The threaded elbow, tee and cross handlers all share THNPDList and THRatingsList. The label
     * describes the value as A minus one thread length L2.
     */
    private inner class THE90ButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            doubleSpinnerDim("Select NPD",
                "ASME B16.11",
                "Threaded 90 Deg. Elbow",
                "Center to to End (A) minus length of threading (L2).",
                PipingData.THNPDList,
                PipingData.THRatingsList,
                "the90")
        }
    }

    private inner class THE45ButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            if (FreePaid.proVersion) {
                doubleSpinnerDim("Select NPD",
                    "ASME B16.11",
                    "Threaded 45 Deg. Elbow",
                    "Center to to End (A) minus length of threading (L2).",
                    PipingData.THNPDList,
                    PipingData.THRatingsList,
                    "the45")
            } else {
                Toast.makeText(activity,
                    "Threaded 45 Deg. Elbow : Please Buy Pro Version to unlock.",
                    Toast.LENGTH_LONG).show()
                binding.messageView.setText("Pro Version Only.")
            }
        }
    }

    private inner class THTButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            doubleSpinnerDim("Select NPD",
                "ASME B16.11",
                "Threaded Tee",
                "Center to to End (A) minus length of threading (L2).",
                PipingData.THNPDList,
                PipingData.THRatingsList,
                "tht")
        }
    }

    private inner class THCRButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            doubleSpinnerDim("Select NPD",
                "ASME B16.11",
                "Threaded Cross",
                "Center to to End (A) minus length of threading (L2).",
                PipingData.THNPDList,
                PipingData.THRatingsList,
                "thcr")
        }
    }

    /**
     * One spinner over THNPDList with no rating. The label subtracts twice L2, while the other
     * threaded fittings subtract L2 once.
     */
    inner class THFCButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            if (FreePaid.proVersion) {
                singleSpinnerDim("Select NPD",
                    "ASME B16.11",
                    "Threaded Full Coupling",
                    "End to End (A) minus twice length of threading (L2).",
                    PipingData.THNPDList,
                    "thfc")
            } else {
                Toast.makeText(activity,
                    "Threaded Full Coupling : Please Buy Pro Version to unlock.",
                    Toast.LENGTH_LONG).show()
                binding.messageView.setText("Pro Version Only.")
            }
        }
    }

    /**
     * The flange handlers ask for NPD and rating together, and each passes its own paired NPD and
     * rating lists.
     */
    inner class WNFSButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            doubleSpinnerDim("Select NPD and Rating",
                "ASME B16.5", "Weld Neck Flange",
                "Length through hub (Y).", PipingData.WNFSNPDList,
                PipingData.WNFSRatingList,
                "wnfs")
        }
    }

    /**
     * Type A and Type B flanges are both under ASME B16.47 but pass separate list pairs (WNFA and
     * WNFB), so the choices may differ.
     */
    inner class WNFAButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            if (FreePaid.proVersion) {
                doubleSpinnerDim("Select NPD and Rating",
                    "ASME B16.47",
                    "Weld Neck Flange Type A",
                    "Length through hub (Y).",
                    PipingData.WNFANPDList,
                    PipingData.WNFARatingList,
                    "wnfa")
            } else {
                Toast.makeText(activity,
                    "Large Flanges Type A : Please Buy Pro Version to unlock.",
                    Toast.LENGTH_LONG).show()
                binding.messageView.setText("Pro Version Only.")
            }
        }
    }

    private inner class WNFBButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            if (FreePaid.proVersion) {
                doubleSpinnerDim("Select NPD and Rating",
                    "ASME B16.47",
                    "Weld Neck Flange Type B",
                    "Length through hub (Y).",
                    PipingData.WNFBNPDList,
                    PipingData.WNFBRatingList,
                    "wnfb")
            } else {
                Toast.makeText(activity,
                    "Large Flanges Type B : Please Buy Pro Version to unlock.",
                    Toast.LENGTH_LONG).show()
                binding.messageView.setText("Pro Version Only.")
            }
        }
    }

    inner class SWNPButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            if (FreePaid.proVersion) {
                singleSpinnerDim("Select NPD",
                    "MSS-SP-95",
                    "Swaged Nipple",
                    "End to end length (A).",
                    PipingData.SWNPNPDList,
                    "swnp")
            } else {
                // This Toast uses LENGTH_SHORT, while the other locked messages in this class use
                // LENGTH_LONG.
                Toast.makeText(activity,
                    "Swaged Nipples : Please Buy Pro Version to unlock.",
                    Toast.LENGTH_SHORT).show()
                binding.messageView.setText("Pro Version Only.")
            }
        }
    }

    /**
     * The label describes the value as hub length Y minus socket depth D.
     */
    inner class SWFButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            doubleSpinnerDim("Select NPD and Rating",
                "ASME B16.5",
                "Socket Weld Flange",
                "Length through hub (Y) - Depth of Socket (D).",
                PipingData.SWFNPDList,
                PipingData.SWFRatingList,
                "swf")
        }
    }

}
