/*
 * Shows a subject header (name, code, modality, a color swatch and two icons) inside this
 * FrameLayout, filled from a SubjectContext and styled by a MooTheme built from the module and
 * template ids. setChangeSubject and setMoreDetail both call setSubjectContext first, which sets
 * the title and theme, then decide whether the more-info area shows and what a click on it does.
 * The header binding is inflated lazily the first time any method touches it.
 */
package com.melralor.core.ui.components

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment

import com.melralor.core.databinding.SubjectsHeaderBlockBinding
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.context.MoreInfo
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooStyle
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.ui.components.moreDetail.MoreDetailCommunication
import com.melralor.core.ui.components.moreDetail.MoreDetailDialogFragment
import com.melralor.core.ui.components.subject.SubjectPickerFragment

class MoreDetailLayout : FrameLayout {

    /**
     * Inflated and added as this layout's child on first access only, so repeated setter calls
     * reuse the same header rather than stacking new ones.
     */
    private val view: SubjectsHeaderBlockBinding by lazy { createAndAttach() }

    private var subjectNameStyle: MooStyle? = null
    private var subjectCodeStyle: MooStyle? = null
    private var categoryStyle: MooStyle? = null
    private var courseColorStyle: MooStyle? = null

    /**
     * Assigned only in setUp, so any code reading it must run after setSubjectContext.
     */
    private lateinit var theme: MooTheme

    /**
     * Set by setSubjectContext and read only when the more-info click fires, so the dialog shows
     * the title from the latest call.
     */
    private var title: String = ""

    private var moreInfoImage: Int = MooResources.getImage("contextualmenu")
    private var chartImage: Int = MooResources.getImage("graph")

    /**
     * Assigned only by setChangeSubject when the event is non-null; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragment: DialogFragment

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    internal fun createAndAttach(): SubjectsHeaderBlockBinding =
        SubjectsHeaderBlockBinding.inflate(LayoutInflater.from(context)).also { view ->
            addView(view.root)
        }

    fun init() {
    }

    fun setChangeSubject(
        subjectContext: SubjectContext,
        context: MooFragment,
        mooEvent: MooEvent?,
        templateId: String,
        moduleId: String,
        moreDetailCommunication: MoreDetailCommunication
    ) {
        // Must run first, because it initialises theme, which the picker fragment receives on the
        // next lines.
        setSubjectContext(subjectContext, moduleId, templateId)
        if(mooEvent != null) {
            showMoreInfoLayout()
            this.fragment = SubjectPickerFragment.newInstance(mooEvent, theme)
            this.fragment.setTargetFragment(context, 110)
            // The click only notifies the callback; showing the picker fragment is left to the
            // receiver.
            this.view.moreInfoLayout.setOnClickListener {
                moreDetailCommunication.onMoreDetailClick()
            }
        } else {
            // With no event, no fragment or listener is set here, so a listener from an earlier
            // call stays attached.
            hideMoreInfoLayout()
        }
    }

    fun setMoreDetail(
            subjectContext: SubjectContext,
            context: MooFragment,
            list: List<MoreInfo> = listOf(),
            templateId: String,
            moduleId: String
    ) {
        setSubjectContext(subjectContext, moduleId, templateId)
        // Visibility follows list emptiness, but the click listener below is attached in both
        // cases.
        if(list.isNotEmpty()) {
            view.moreInfoLayout.visibility = View.VISIBLE
        } else {
            view.moreInfoLayout.visibility = View.GONE
        }

        view!!.moreInfoLayout.setOnClickListener {
            // Resolved at click time, so if the fragment is no longer attached to an activity the
            // click does nothing.
            val supportFragmentManager = context.activity?.supportFragmentManager
            val more = MoreDetailDialogFragment(context)
            val bundle = Bundle()
            bundle.putString("title", title)
            // Copied into an ArrayList because putSerializable needs a Serializable and the List
            // interface is not one.
            val data = ArrayList(list)
            bundle.putSerializable("map", data)
            more.arguments = bundle
            if (supportFragmentManager != null) {
                more.show(supportFragmentManager, "subject_detail_more_info")
            }
        }
    }

    fun setSubjectContext(
        subjectContext: SubjectContext,
        moduleId: String,
        templateId: String
    ) {
        title = MooResources.getMooString(moduleId, templateId, "moreDetailTitle")
        setUp(templateId, moduleId, subjectContext)
        // With no style in the theme for an entry, the matching text view keeps whatever style it
        // had.
        this.view!!.subjectName.text = subjectContext.name
        this.view!!.subjectCode.text = subjectContext.displayCode
        this.view!!.category.text = subjectContext.modality
        this.view!!.moreInfo.setImage(moreInfoImage)
        this.view!!.detailChart.setImage(chartImage)

        subjectNameStyle?.let { style -> this.view!!.subjectName.setStyle(style) }
        subjectCodeStyle?.let { style -> this.view!!.subjectCode.setStyle(style) }
        categoryStyle?.let { style -> this.view!!.category.setStyle(style) }
        courseColorStyle?.let { style -> this.view!!.categoryColor.setStyle(style) }
        val style = theme.getStyle(subjectContext.style)
        style?.let { i ->
            this.view!!.categoryColor.setStyle(i)
        }
    }

    private fun listToMap(moreInfo: List<MoreInfo>): Map<String, String> {
        val mapToSend = HashMap<String, String>()
        moreInfo.forEach { i ->
            mapToSend[i.key] = i.value
        }
        return mapToSend
    }

    /**
     * A new theme is built on each call, so the styles always match the latest module and template
     * ids; a name the theme lacks leaves that field null.
     */
    private fun setUp(templateId: String, moduleId: String, subjectContext: SubjectContext) {
        theme = MooTheme(moduleId, templateId)
        subjectNameStyle = theme.getStyle("contextTitle")
        subjectCodeStyle = theme.getStyle("contextCode")
        categoryStyle = theme.getStyle("contextModality")
        courseColorStyle = theme.getStyle(subjectContext.style)
    }

    fun hideMoreInfoLayout() {
        view?.moreInfoLayout?.visibility = View.GONE
    }

    fun showMoreInfoLayout() {
        view?.moreInfoLayout?.visibility = View.VISIBLE
    }
}
