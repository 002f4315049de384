/*
 * Displays the details of one event passed in the fragment arguments: its title, a date and time
 * range, a plain or HTML description, and the publisher. onCreateView inflates the layout, reads
 * the event, binds the views, applies the visibility rules and locks the screen to portrait.
 * onViewCreated then fills in text and theme styles. initView must run before any binding or
 * visibility code, because every view field is lateinit. Gallery image clicks are forwarded to the
 * template controller along with the event title.
 */
package com.melralor.event.templates.subjectsDetail.ui

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.theme.ClipClick
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.utils.getFormattedDate
import com.melralor.event.R
import com.melralor.event.module.data.EventList
import com.melralor.event.module.data.Gallery
import com.melralor.event.module.ui.EventViewModel
import com.melralor.event.templates.DetailUiToTemplateContract
import com.melralor.event.templates.OnGalleryImageClick

class EventSubjectDetailListFragment : MooFragment(), OnGalleryImageClick,
    ClipClick {


    private lateinit var scrollview: NestedScrollView

    private lateinit var eventTitle: MooText
    private lateinit var eventDateTime: MooText

    private lateinit var descriptionText: MooText
    private lateinit var separator: MooShape
    private lateinit var publishByGroup: Group

    private lateinit var publishByTitle: MooText
    private lateinit var publishByValue: MooText


    private lateinit var eventViewModel: EventViewModel
    private lateinit var mContext: Context
    /**
     * This is set only when the arguments contain an EventList under "event"; otherwise the first
     * read, in onCreateView, throws UninitializedPropertyAccessException.
     */
    private lateinit var eDetail: EventList
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_event_subject_detail1, container, false)
        // The !! operators throw if the fragment has no context or activity, so this only works
        // while the fragment is attached.
        mContext = context!!
        screenName = "event"
        eventViewModel = ViewModelProviders.of(activity!!).get(EventViewModel::class.java)
        arguments?.let {
            if (it.containsKey("event")) {
                eDetail = it.getSerializable("event") as EventList
            }
        }
        // The views are bound before optionalHandling, because it writes to the lateinit view
        // fields.
        initView(view)
        optionalHandling(eDetail)
        enableSideMenu()
        (mContext as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // This runs after onCreateView, so the views and eDetail are already set when it is
        // called.
        setDisplayValue(eDetail)
    }

    private fun initView(v: View) {
        scrollview = v.findViewById(R.id.scrollview)
        eventTitle = v.findViewById(R.id.announcement_title)
        eventDateTime = v.findViewById(R.id.event_date_time)
        descriptionText = v.findViewById(R.id.description_text)
        descriptionText = v.findViewById(R.id.description_text)
        separator = v.findViewById(R.id.separator)
        publishByGroup = v.findViewById(R.id.publishedby_group)
        publishByTitle = v.findViewById(R.id.publish_by_title)
        publishByValue = v.findViewById(R.id.publish_by_value)
    }

    private fun setDisplayValue(it: EventList?) {


        it?.let {
            eventTitle.text = it.title


            headBlockTheme()


            // Only the start day is shown, plus the start and end times. For example, a start at
            // 14:30 and an end at 16:00 on the same day give "<day> - 14:30 <to> 16:00 <hrs>",
            // where "to" and "hrs" are text looked up by key.
            var eventDate = getFormattedDate(it.startDate, "dd MMM")
            val startTime = getFormattedDate(it.startDate, "HH:mm")
            val endTime = getFormattedDate(it.endDate, "HH:mm")


            val dateTime =
                    "$eventDate - $startTime ${getString("to")} $endTime ${getString("hrs")}"

            eventDateTime.text = dateTime


            // The description is made visible unconditionally here; optionalHandling at the end of
            // this block hides it again if the description is empty.
            descriptionText.visibility = View.VISIBLE


            // When the HTML flag is set but the description is null, the view keeps whatever text
            // the layout gave it.
            if (it.descriptionwithHtml) {
                val description = it.description
                if (description != null) {
                    descriptionText.setHtml(description)


                }
            } else {
                descriptionText.text = it.description
            }

            // This runs after headBlockTheme, so "events_detail_descriptionTxt" overrides the
            // "descriptionTxt" style when both exist.
            descriptionBlockTheme()

            publishByTitle.text = getString("publishedBy")
            publishByValue.text = it.publishedBy


            moreInfoBlockTheme()

            // This reapplies the visibility rules that the unconditional VISIBLE above overrode.
            optionalHandling(it)
        }
    }

    private fun moreInfoBlockTheme() {
        theme.getStyle("events_detail_keyLabel")?.let {
            publishByTitle.setStyle(it)
        }
        theme.getStyle("events_detail_valueLabel")?.let {
            publishByValue.setStyle(it)
        }


    }

    private fun descriptionBlockTheme() {
        theme.getStyle("events_detail_descriptionTxt")?.let {
            descriptionText.setStyle(it)

        }

    }

    private fun headBlockTheme() {
        theme.getStyle("detailDate")?.let {
            eventDateTime.setStyle(it)
        }
        theme.getStyle("title")?.let {
            eventTitle.setStyle(it)
        }
        theme.getStyle("descriptionTxt")?.let {
            descriptionText.setStyle(it)
        }
        theme.getStyle("lineSeperator")?.let {
            separator.setStyle(it)
        }
    }

    /**
     * The header title is reset and the subtitle removed on every resume, so they are restored
     * after returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        setTitleHeaderMenu(getString("events"))

        removeSubtitleHeaderMenu()


    }


    /**
     * The cast throws ClassCastException if templateController does not implement
     * DetailUiToTemplateContract.
     */
    override fun onClickGalleryImage(position: Int, gallery: List<Gallery>) {
        (templateController as DetailUiToTemplateContract).onClickGalleryImage(
                position,
                gallery, eDetail.title
        )
    }


    /**
     * A null or blank description hides the description view. A non-blank HTML description is
     * always shown. Plain text is hidden only when it is the literal string "null". The publisher
     * group is shown only for a non-blank publishedBy.
     */
    private fun optionalHandling(it: EventList?) {


        //        Handling for detailed with html description
        if (it?.description.isNullOrBlank()) {
            descriptionText.visibility = View.GONE
        } else {
            it?.let {
                if (it.descriptionwithHtml) {
                    descriptionText.visibility = View.VISIBLE
                } else {
                    if (it.description == "null") {
                        descriptionText.visibility = View.GONE
                    } else {
                        descriptionText.visibility = View.VISIBLE
                    }
                }
            }
        }
        //        Handling for publishBy
        if (it?.publishedBy.isNullOrBlank()) {
            publishByGroup.visibility = View.GONE
        } else {
            if (it?.publishedBy.isNullOrBlank()) {
                publishByGroup.visibility = View.GONE
            } else {
                publishByGroup.visibility = View.VISIBLE
            }
        }

    }


}
