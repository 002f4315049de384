/*
 * Checks how many cards the dashboard news widget shows and that the link to the full list comes
 * last.
 */
package com.melralor.news

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.melralor.test.AppTestRunner

private val TITLES = listOf("Uno", "Dos", "Tres", "Cuatro", "Cinco", "Seis", "Siete")

@RunWith(AppTestRunner::class)
class NewsWidgetTest {
    /** The configuration's widgetPageCount is 6: the six newest, the sixth included, then the link. */
    @Test
    fun widgetShowsTheNewestNewsUpToItsCountThenTheLinkToTheList() =
        openDashboard(*TITLES.mapIndexed { i, t -> news("n$i", t, i + 1L) }.toTypedArray()).use { app ->
            val widget = app.recycler("NewsWidgetAdapter")
            // The widget recycles its views, so it is scrolled to each position in turn and the
            // texts seen at every stop are gathered.
            val seen = (0 until widget.adapter!!.itemCount).flatMap {
                widget.scrollToPosition(it)
                app.idle()
                app.texts()
            }
            // Uno is one day old and Siete is seven days old, so the six newest are Uno to Seis;
            // distinct removes repeats from overlapping stops.
            assertEquals(TITLES.take(6) + "Ver todas", seen.filter { it in TITLES || it == "Ver todas" }.distinct())
        }
}
