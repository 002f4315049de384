/*
 * Shared data and navigation for the support staff tests. staffData builds the backend JSON with
 * Sara as the only user, under the staff role, plus a supportStaff record into which TILES, PEOPLE
 * and a test's own fragments are spliced. staffHome signs her in and opens the console by deep
 * link. openAna calls staffHome itself and goes on to Ana López Ruiz's launcher, so callers use
 * one or the other. allow rewrites the loaded staff configuration's supportstaff operations.
 */
package com.melralor.supportstaff

import com.melralor.core.implementations.MooApplication
import com.melralor.core.configuration.ConfigurationManager
import com.melralor.core.implementations.configuration.Configuration
import com.melralor.core.implementations.Router
import com.melralor.loginoauthmodule.signIn
import com.melralor.loginoauthmodule.toLogin
import com.melralor.test.AppHarness

/** Sara, a staff member (sara / pw-sara); [extra] adds the test's own records. */
fun staffData(supportStaff: String, vararg extra: String) = """{"users": [{"id": "u-7", "name": "Sara Staff", "token": "t-sara",
  "authorizationCode": "code-sara", "roles": [{"id": "r-7", "keyRoleName": "staff", "mooToken": "t-sara",
  "configuration": "staff", "configurations": []}]}],
  "loginAccounts": [{"username": "sara", "password": "pw-sara", "userId": "u-7"}],
  "supportStaff": $supportStaff${extra.joinToString("") { ", $it" }}}"""

/**
 * Three tiles. Students and professors open an internal module filtered by that type; campus
 * follows a NAVIGATION deep link. The single campus token c-marina is the one the people records
 * refer to.
 */
const val TILES = """"tiles": [
  {"title": "students", "imageURL": "", "navigation": {"url": "", "urlMode": "INTERNAL_MODULE"}, "filter": {"type": "students"}},
  {"title": "professors", "imageURL": "", "navigation": {"url": "", "urlMode": "INTERNAL_MODULE"}, "filter": {"type": "professors"}},
  {"title": "campus", "imageURL": "", "navigation": {"url": "unitec://supportstaff/campus", "urlMode": "NAVIGATION"}, "filter": {"type": "campus"}}],
  "campuses": [{"name": "MARINA", "mooToken": "c-marina"}]"""

/**
 * Holds two records named Ana with middle name Ruiz, a student and a professor, plus a student
 * Beto marked not valid with a message. The modules array lists the launcher entries.
 */
const val PEOPLE = """"people": [
  {"type": "students", "campus": "c-marina", "campusName": "MARINA", "firstName": "Ana", "lastName": "López", "middleName": "Ruiz", "userId": "A100",
   "name": "Ana López Ruiz", "subtitle": "A100", "mooToken": "t-ana", "cycle": "2024-1"},
  {"type": "students", "campus": "c-marina", "firstName": "Beto", "lastName": "Díaz", "middleName": "Ruiz", "userId": "A200",
   "name": "Beto Díaz Ruiz", "subtitle": "A200", "mooToken": "t-beto", "isValid": false, "message": "Alumno dado de baja"},
  {"type": "professors", "campus": "c-marina", "firstName": "Ana", "lastName": "Mora", "middleName": "Ruiz", "userId": "P1",
   "name": "Ana Mora Ruiz", "subtitle": "P1", "mooToken": "t-prof"}],
  "modules": [{"title": "historicalCourses", "imageURL": "", "navigation": {"url": "historicalCourses", "urlMode": "INTERNAL_MODULE"}},
   {"title": "subjects", "imageURL": "", "navigation": {"url": "subjects", "urlMode": "INTERNAL_MODULE"}},
   {"title": "subjectsEnrollment", "imageURL": "", "navigation": {"url": "subjectsEnrollment", "urlMode": "INTERNAL_MODULE"}},
   {"title": "myClasses", "imageURL": "", "navigation": {"url": "myClasses", "urlMode": "INTERNAL_MODULE"}}]"""

/** Signs Sara in and opens the console's home through its deep link. */
fun AppHarness.staffHome(): AppHarness {
    toLogin()
    signIn("sara", "pw-sara")
    // Waits for both the staff role and DashboardActivity, so the deep link is fired from the
    // dashboard rather than during sign-in.
    waitUntil { MooApplication.sessionManager.currentRole.configuration == "staff" && activity.javaClass.simpleName == "DashboardActivity" }
    Router.triggerDeeplink("unitec://supportstaff/show")
    waitForText("Alumnos")
    return this
}

/** From the console's home: searches Ana López Ruiz by name and opens her module launcher. */
fun AppHarness.openAna(): AppHarness {
    staffHome()
    click("Alumnos")
    waitForText("Consultar")
    // Enters lowercase partial values for the first name and the second surname; the results must
    // then include the student Ana López Ruiz.
    find<android.widget.EditText>(R.id.etName)!!.setText("ana")
    find<android.widget.EditText>(R.id.etSecondSurname)!!.setText("ruiz")
    click("Consultar")
    waitForText("Ana López Ruiz")
    click("Ana López Ruiz")
    waitForText("Historial académico")
    return this
}

/** The staff configuration's permissions for supportstaff (the teacher view lacks studentView). */
fun allow(vararg operations: Pair<String, Boolean>) {
    // Replaces the staff entry with a new Configuration whose permissions key holds only the
    // supportstaff operations, so any other module's permissions in that map are dropped. getValue
    // throws if there is no staff configuration.
    val configurations = ConfigurationManager.appConfig.configurations
    val staff = configurations.getValue("staff")
    configurations["staff"] = Configuration("staff", staff.map + ("permissions" to mapOf("supportstaff" to mapOf("operations" to mapOf(*operations)))))
}
