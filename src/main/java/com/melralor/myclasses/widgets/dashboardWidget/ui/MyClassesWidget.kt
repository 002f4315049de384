/*
 * Shows today's ongoing and soon-starting classes in a horizontal, paged dashboard widget.
 * getWidgetView inflates the template and wires up the list, pager indicator, state images and
 * theme, then requests data through the contract. The repository answers through passDataToWidget,
 * passWidgetRetry or passWidgetFailure. passDataToWidget keeps only today's unfinished classes,
 * tags each with a status code, sorts them by start time and hands them to the adapter. The
 * adapter and pagination layout are lateinit, so every data callback depends on onCreateView
 * having run first.
 */
package com.melralor.myclasses.widgets.dashboardWidget.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.publicinterfaces.HostToWidget
import com.melralor.core.ui.components.PageController
import com.melralor.core.ui.components.PaginationLayout
import com.melralor.core.ui.components.State
import com.melralor.core.ui.components.WidgetTemplate
import com.melralor.core.utils.getDate
import com.melralor.core.utils.getDateToString
import com.melralor.core.utils.getStringToDate
import com.melralor.myclasses.R
import com.melralor.myclasses.module.data.MyClassesData
import com.melralor.myclasses.module.data.UserClass
import com.melralor.myclasses.module.interfaces.WidgetRepositoryCommunication
import com.melralor.myclasses.widgets.MyClassesWidgetClick
import com.melralor.myclasses.widgets.MyClassesWidgetUiToControllerContract
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

class MyClassesWidget(private val contract: MyClassesWidgetUiToControllerContract, widgetController: MooWidgetController,
                      val showAlertBar: Boolean?
) :
    MooWidget(widgetController), WidgetRepositoryCommunication,
    MyClassesWidgetClick, HostToWidget {

    private val layoutId = R.layout.myclasses_detail_widget_view
    private lateinit var widgetView: View
    internal lateinit var context: Context
    private lateinit var recyclerView: RecyclerView
    private val widgetTemplate: WidgetTemplate by lazy {
        WidgetTemplate(viewResources)
    }


    private var myClassesList = listOf<UserClass>()
    /**
     * Read from a string config entry "widgetPageCount"; a value that isn't numeric throws
     * NumberFormatException when the widget is constructed.
     */
    private val widgetCount : Int? =(widgetController.configuration.custom?.get("widgetPageCount") as String?)?.toInt()
    /**
     * Minutes before start within which a class counts as starting soon (status 2); onCreateView
     * can replace it with the module's "upcomingAt" setting.
     */
    private var upComingAt: Int? = 30

    private lateinit var paginationLayout: PaginationLayout
    private lateinit var adapter: MyClassesWidgetAdapter

    override fun onPause() {
        super<HostToWidget>.onPause()
    }


    override fun onResume() {
        super<HostToWidget>.onResume()
    }

    private fun onCreateView(context: Context) {
        this.context = context
        val configuration =widgetController.moduleController.configuration
        // A missing "upcomingAt" keeps the default of 30, while a non-numeric string throws.
        upComingAt = (configuration.custom?.get("upcomingAt") as String?)?.toInt() ?: upComingAt

        widgetTemplate.setTitleToWidget(moduleName)

        recyclerView = widgetView.findViewById(R.id.recycler_view)

        recyclerView.layoutManager =LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // The adapter starts with the empty list and is filled later by manageClass.
        adapter = MyClassesWidgetAdapter(myClassesList, this, this,widgetCount, showAlertBar)

        recyclerView.adapter = adapter
        recyclerView.isNestedScrollingEnabled = false

        setImageToWidgetState()

        // paginationLayout must be assigned before applyTheme, which styles it and would otherwise
        // fail on an uninitialized lateinit.
        paginationLayout = widgetView.findViewById(R.id.viewpager_pager_indicator)
        PageController(recyclerView,paginationLayout)

        widgetTemplate.setState(State.FETCHING)
        widgetTemplate.stateLayout.setViewResources(viewResources)
        applyTheme()
        // Data is requested last so that the repository callback finds the adapter and views
        // ready.
        getData()
    }

    override fun refresh() {
        getData(true)
    }

    private fun setImageToWidgetState() {
        widgetTemplate.stateLayout.setFetchingImage(getImage("gif_placeholder"))
        widgetTemplate.stateLayout.setEmptyImage(getImage("gif_placeholder"))
        widgetTemplate.stateLayout.setRetryImage(getImage("gif_placeholder"))
    }

    override fun getWidgetView(context: Context): View {
        // The wiring in onCreateView runs only when inflate returns true; otherwise the existing
        // template view is returned as it is.
        if (widgetTemplate.inflate(context, layoutId)) {
            widgetTemplate.view?.let {
                widgetView = it
            }

            onCreateView(context)
        }
        return widgetTemplate.view!!
    }

    override fun passDataToWidget(data: MyClassesData) {
        manageClass(data)
    }

    override fun passWidgetRetry() {
        widgetTemplate.setState(State.RETRY)
        host?.setState(this,State.RETRY)
    }

    override fun passWidgetFailure(error: Exception) {
        widgetTemplate.setState(State.ERROR, exception = error)
        host?.setState(this, State.ERROR, error)
    }

    /**************************
     * CLICK INTERACTION START *
     ***************************/
    override fun myClassesDetailViaWidgetClick(data: UserClass) {
        contract.myClassesDetailViaWidgetClick(data)
    }

    override fun goToMyClassesListViaWidgetClick() {
        contract.goToMyClassesListViaWidgetClick()
    }
    /************************
     * CLICK INTERACTION END *
     ************************/


    /*******************************************
     * UI CONTROLLER INTERACTION DEFINITION START *
     *******************************************/
    private fun getData(forceUpdate: Boolean  = false) {
        contract.syncDashboardMyClassesWidget(
            this, forceUpdate
        )
    }
    /*****************************************
     * UI CONTROLLER INTERACTION DEFINITION END *
     *****************************************/

    private fun manageClass(data: MyClassesData) {
        //manage the status of class
        val upcomingClassList = arrayListOf<UserClass>()
        // A null list leaves upcomingClassList empty, so the adapter gets an empty list and isHide
        // becomes -1.
        data.list?.forEach {
            val status = manageClassStatus(it)
            // Status 0 means finished or not today, so those classes are dropped; the code and
            // minute difference are written onto the UserClass objects themselves.
            if(status.first != 0) {
                it.upComing = status.first
                it.upComingDifference = status.second
                upcomingClassList.add(it)
            }
        }
        // The adapter receives -1 when no class qualifies and 0 otherwise.
        val isHide = if(upcomingClassList.size == 0) -1 else 0
        myClassesList = upcomingClassList.sortedBy { item -> item.startTime }
        adapter.loadItems(myClassesList,widgetCount,isHide, showAlertBar)
        adapter.notifyDataSetChanged()
        host?.setState(this, State.DONE)
    }

    /**
     * Returns a code and text: 0 if the class is not today or has ended, 1 if it is running now, 2
     * if it starts within upComingAt minutes (the text holds the minutes left) and 3 if it starts
     * later today.
     */
    private fun manageClassStatus(item: UserClass): Pair<Int,String> {
        val startTime: Date? = getDate(item.startTime)
        val endTime: Date? = getDate(item.endTime)
        val date = getUTCDate()

        val time: Long? = startTime?.time
        val duration: Long? = endTime?.time
        val currentTime = date.time

        // Start, end and now are each formatted as dd-MM-yyyy and parsed back, so that the
        // comparison below looks only at the calendar day.
        val compareStartTime = getStringToDate(
            getDateToString(
                date = startTime,
                outputDatePattern = "dd-MM-yyyy"
            ),
            outputDatePattern = "dd-MM-yyyy"
        )

        val compareEndTime = getStringToDate(
            getDateToString(
                date = endTime,
                outputDatePattern = "dd-MM-yyyy"
            ),
            outputDatePattern = "dd-MM-yyyy"
        )

        val compareCurrentDate = getStringToDate(
            getDateToString(
                date = getUTCDate(),
                outputDatePattern = "dd-MM-yyyy"
            ),
            outputDatePattern = "dd-MM-yyyy"
        )

        if(compareStartTime == compareCurrentDate) {
            // The !! calls mean a class dated today must have parsable start and end times, or a
            // NullPointerException is thrown.
            return if (duration!! < currentTime) {
                //already finished
                Pair(0,"")
            }else if(time!! <= currentTime && currentTime <= duration){
                //ongoing
                Pair(1,"")
            }  else if (time <= currentTime + (upComingAt!! * 60 * 1000)) {
                // Minutes to start, rounded up. With start at 10:20:30, now at 10:00:00 and
                // upComingAt 30: 20.5 minutes becomes 21, giving Pair(2,"21").
                val difference = Math.ceil(((time - currentTime) / 60000.0)).roundToInt()
                Pair(2,difference.toString())
            } else {
                //upcoming class
                Pair(3,"")
            }
        } else {
            //not today
            return Pair(0,"")
        }
    }

    /**
     * Formats the current instant with a literal 'Z' in UTC and parses it back in UTC, which gives
     * the same instant to the millisecond.
     */
    private fun getUTCDate(dateFormat : String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"): Date {
        val date = Date()
        val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val text: String = sdf.format(date)
        return sdf.parse(text)
    }

    private fun applyTheme() {
        // The indicator keeps its default look when the theme has no "slider_circle" style.
        theme.getStyle("slider_circle")?.let {
            paginationLayout.setStyle(it)
        }
    }
}
