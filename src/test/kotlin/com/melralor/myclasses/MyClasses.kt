package com.melralor.myclasses

import com.melralor.core.implementations.MooApplication
import com.melralor.loginoauthmodule.signIn
import com.melralor.loginoauthmodule.toLogin
import com.melralor.test.AppHarness
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.TemporalAdjusters

/** Monday of the current week plus [weeks] weeks, plus [days] days (the backend's weeks, UTC). */
fun day(weeks: Long = 0, days: Long = 0): LocalDate =
    LocalDate.now(ZoneOffset.UTC).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).plusWeeks(weeks).plusDays(days)

/** A class on [date], [start]–[end], of [subject] (its code [code]); [extra] adds fields (leading comma each). */
fun lesson(subject: String, code: String, date: LocalDate, start: String = "08:00", end: String = "10:00",
           type: String = "Teoría", typeId: String = "lec", extra: String = "") =
    """{"date": "$date", "start": "$start", "end": "$end", "type": "$type", "typeId": "$typeId", "section": "S1",
    "location": "Aula 1", "subject": {"name": "$subject", "displayCode": "$code", "mooSubjectToken": "tok-$code"}$extra}"""

/** Ana (ana / pw-ana) and the [classes]; [categories] turns the filter on. */
fun classData(vararg classes: String, categories: String = "") = """{"users": [{"id": "u-1", "name": "Ana Student",
  "token": "t-ana", "authorizationCode": "c-ana", "roles": [{"id": "r-1", "keyRoleName": "student", "mooToken": "t-ana",
  "configuration": "student", "configurations": []}]}],
  "loginAccounts": [{"username": "ana", "password": "pw-ana", "userId": "u-1"}],
  "myclasses": {"categories": [$categories], "classes": [${classes.joinToString()}]}}"""

/** Signs Ana in and waits for her dashboard. */
fun AppHarness.home(): AppHarness {
    toLogin()
    signIn("ana", "pw-ana")
    waitUntil(30000) { MooApplication.sessionManager.currentRole.configuration == "student" && activity.javaClass.simpleName == "DashboardActivity" }
    idle(1000)
    return this
}

/** From the dashboard: the drawer menu's [entry] ([before] runs just before the tap), then waits for [text]. */
fun AppHarness.fromMenu(entry: String, text: String, before: () -> Unit = {}) = openMenuEntry(entry, text, before = before)
