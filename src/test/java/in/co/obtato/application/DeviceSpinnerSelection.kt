package `in`.co.obtato.application

import android.widget.AbsSpinner
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAbsSpinner
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Robolectric tells a spinner's listener of every setSelection at once, even of the position it
 * already has; a device tells it only of a changed selection, at the next layout. The electrode
 * table's spinners follow each other, which only the device's way lets settle. Set for every
 * test in robolectric.properties.
 */
@Implements(AbsSpinner::class)
class DeviceSpinnerSelection : ShadowAbsSpinner() {
    @RealObject
    private lateinit var spinner: AbsSpinner

    @ForType(AbsSpinner::class)
    interface SpinnerReflector {
        @Direct
        fun setSelection(position: Int)
    }

    @Implementation
    override fun setSelection(position: Int) {
        reflector(SpinnerReflector::class.java, spinner).setSelection(position)
    }
}
