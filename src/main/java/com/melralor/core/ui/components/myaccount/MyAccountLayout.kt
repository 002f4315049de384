/*
 * Shows a themed popup card that lists MyAccountData items in a vertical RecyclerView, and passes
 * item taps and outside taps on to a RoleViewCommunication. showView is the entry point: it stores
 * the callback and list, sizes the card, builds the MooTheme, connects the RoleAdapter, and then
 * shows or hides the header. theme, list and the callback are lateinit, so applyTheme and
 * clickOnRole depend on showView having run first.
 */
package com.melralor.core.ui.components.myaccount

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.databinding.MyaccountLayoutViewBinding
import com.melralor.core.implementations.theme.MooTheme
import kotlin.math.roundToInt

class MyAccountLayout : FrameLayout, RoleClick {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The first access inflates the binding and adds its root to this layout, so nothing is
     * attached until some member reads view.
     */
    private val view by lazy {
        MyaccountLayoutViewBinding.inflate(LayoutInflater.from(context))
            .apply {
                attachView(root)
            }
    }
    private lateinit var theme: MooTheme
    private lateinit var roleViewCommunication: RoleViewCommunication
    private lateinit var list: List<MyAccountData>
    private lateinit var adapter: RoleAdapter

    fun init() {

    }

    fun attachView(view: View) {
        addView(view)
    }

    fun showView(
        list: List<MyAccountData>,
        moduleId: String,
        templateId: String,
        title: String,
        roleViewCommunication: RoleViewCommunication,
        isHeaderShow: Boolean = true
        ) {
        this.roleViewCommunication = roleViewCommunication
        this.list = list
        // This runs after list is assigned because setUpLayoutSize reads list.size, and an unset
        // lateinit would throw.
        setUpLayoutSize(isHeaderShow)
        view.roleContainer.isClickable = true
        view.roleContainer.setOnClickListener {
            roleViewCommunication.clickOutside()
        }
        // The theme has to exist before RoleAdapter is built below, because the adapter receives
        // it.
        setUp(templateId, moduleId)
        view.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = RoleAdapter(theme, this, isHeaderShow)
        view.recyclerView.adapter = adapter
        view.title.text = title
        adapter.loadItems(list)
        adapter.notifyDataSetChanged()
        managePopUpHeader(isHeaderShow)
    }

    // Card height is a fraction of the screen height, depending on item count and header
    private fun setUpLayoutSize(isHeaderShow: Boolean) {
        // This needs an Activity context, because any other context fails the cast.
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)

        // The single-item check wins over the header flag: with heightPixels 2000, one item gives
        // 300, several items with a header give 780, and several without a header give 400. An
        // empty list falls through to the header-based branches.
        if (list.size == 1) {
            view.roleCardView.layoutParams.height = (displayMetrics.heightPixels * 0.15).roundToInt()
        } else if(isHeaderShow) {
            view.roleCardView.layoutParams.height =
                (displayMetrics.heightPixels * 0.39).roundToInt()
        } else {
            view.roleCardView.layoutParams.height =
                (displayMetrics.heightPixels * 0.2).roundToInt()
        }
        view.roleCardView.requestLayout()
    }

    private fun setUp(templateId: String, moduleId: String) {
        theme = MooTheme(moduleId, templateId)
    }

    fun applyTheme() {
        // Each style is optional, so a missing key leaves that view's current look.
        theme.getStyle("userRolePopupHeaderTitle")?.let { style ->
            view.title.setStyle(style)
        }
        theme.getStyle("userRolePopupHeaderSeperator")?.let { style ->
            view.separator.setStyle(style)
        }
        theme.getStyle("userRolePopupBackground")?.let { style ->
            view.roleCardView.setCardBackgroundColor(style.backgroundColor ?: 0)
        }
    }

    /**
     * Only the visible branch applies the theme, so a hidden header never reads theme styles.
     */
    fun managePopUpHeader(isShow: Boolean) {
        if (isShow) {
            view.roleHeaderLayout.visibility = View.VISIBLE
            view.separator.visibility = View.VISIBLE
            applyTheme()
        }else {
            view.roleHeaderLayout.visibility = View.GONE
            view.separator.visibility = View.GONE
        }
    }

    /**
     * Forwards the adapter's role tap unchanged to the callback stored in showView.
     */
    override fun clickOnRole(data: MyAccountData) {
        roleViewCommunication.clickOnRole(data)
    }
}
