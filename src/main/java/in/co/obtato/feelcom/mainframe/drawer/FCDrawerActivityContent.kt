package `in`.co.obtato.feelcom.mainframe.drawer

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The activity's content beside the drawer: toolbar, screen container and banner.
 */
class FCDrawerActivityContent(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
