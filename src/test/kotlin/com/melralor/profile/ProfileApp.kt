/*
 * Builds Ana's profile as JSON text from small string builders, and adds harness helpers that open
 * and drive the profile screens. field, section and record nest: fields and records go into a
 * section's list, and a record is a field of type "subcategory" holding its own field list.
 * profile() joins sections and programs into a "profiles" entry for homeData. openMyProfile goes
 * through openIdCard, and stored() reads the sections back from the backend under the data's lock.
 */
package com.melralor.profile

import android.view.View
import android.widget.EditText
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.Json
import com.melralor.dashboard.signInHome
import com.melralor.test.AppHarness

/**
 * A null value becomes a bare JSON null, anything else a quoted string.
 */
private fun q(s: String?) = s?.let { "\"$it\"" } ?: "null"

/** A field of a section; it is editable when it has [rules]. */
fun field(id: String, value: String?, type: String = "text", rules: String? = null) =
    """{"id":"$id","name":"$id","type":"$type","value":${q(value)},"isEditable":${rules != null},"maxLines":1,"editRules":${rules ?: "null"}}"""

/**
 * Choice ids are the positions as text, so "Soltera" gets "0" and "Casada" gets "1".
 */
fun choices(vararg v: String) =
    """{"optional":false,"values":[${v.mapIndexed { i, s -> """{"id":"$i","description":"$s"}""" }.joinToString(",")}]}"""

/**
 * The pattern goes in as written; an empty pattern is the default.
 */
fun length(min: Int, max: Int, pattern: String = "") = """{"minLength":$min,"maxLength":$max,"pattern":"$pattern","optional":false}"""

/**
 * Only makes a field optional, which is still enough to make it editable.
 */
const val MAIN = """{"optional":true}"""

/**
 * The list items are already JSON text and are only joined with commas.
 */
fun section(id: String, editable: Boolean, vararg list: String, multiple: Boolean = false) =
    """{"id":"$id","name":"$id","isEditable":$editable,"maxLines":2,"isMultipleSection":$multiple,"list":[${list.joinToString(",")}]}"""

fun record(id: String, key: String, value: String, vararg fields: String) =
    """{"id":"$id","name":"$key","type":"subcategory","value":"$value","isDeletable":true,"maxLines":1,"list":[${fields.joinToString(",")}]}"""

/**
 * firstName has no rules, so it cannot be edited; maritalStatus can, as a choice between two
 * values.
 */
val PERSONAL = section("personalInformation", true, field("firstName", "Ana"),
    field("maritalStatus", "Soltera", "list", choices("Soltera", "Casada")))

/**
 * The record's fields are in the order type, street, main contact, so the street is entry 1 of its
 * list.
 */
val ADDRESS = section("addressInformation", true, record("addressInformation-1", "addressInformationSubcategory", "primaryAddress",
    field("addressType", "Casa", "list", choices("Casa", "Trabajo")), field("street", "Av. Universidad 100", "text", length(3, 40)),
    field("mainContact", "true", "checkbox", MAIN)), multiple = true)

/**
 * The campus name here is the "Campus Norte" the ID card test expects.
 */
fun program(id: String, name: String) = """{"enrollmentId":"$id","campusId":"C1","campusName":"Campus Norte","schoolId":"S1",
  "schoolName":null,"programId":"P$id","programName":"$name","level":null,"programCreationTerm":null,"programCurrentTerm":null,
  "status":null,"programType":"UG","enrollmentTerm":"202101","semesters":"9","totalCredits":null,"earnedCredits":null,
  "extracurricularCredits":null,"gpa":"9.1","modality":null,"mooProgramToken":"t$id"}"""

/**
 * The phone must be exactly 10 digits, and the email must hold one "@" with no spaces around it.
 */
val CONTACT = section("contactInformation", true, record("contactInformation-1", "contactInformationSubcategory", "primaryContact",
    field("mobileNumber", "5512345678", "phone", length(10, 10, "^[0-9]+$")),
    field("personalEmail", "ana@example.org", "email", length(6, 60, "^[^@ ]+@[^@ ]+$")), field("mainContact", "true", "checkbox", MAIN)), multiple = true)

/** Ana's profile record (user u-1 of the dashboard's home data). */
fun profile(sections: List<String> = listOf(PERSONAL, ADDRESS), programs: List<String> = listOf(program("A001", "Ingeniería en Sistemas")),
            needsApproval: Boolean = true, pending: Boolean = false) = """"profiles":[{"userId":"u-1",
  "personalInformation":{"userId":"u-1","firstName":"Ana","middleName":"","lastName":"Student","personalEmail":null,"image":null,
   "imageDate":null,"thumbnail":null,"barcode":"https://codes.example.edu/A001.png","dueDate":"2030-12-31T12:00:00.000Z","name":"Ana Student"},
  "institutionalInformation":{"roles":[{"roleId":"s","roleName":"student","roleDescription":"Alumno","institutionalEmail":"ana@alumno.example.edu",
   "mooToken":"","programs":[${programs.joinToString(",")}]}]},
  "profileInfo":[${sections.joinToString(",")}],
  "image":{"needsApproval":$needsApproval,"hasPendingApproval":$pending,"isEditable":true,"url":"https://photos.example.edu/u-1.jpg",
   "editRules":{"width":300,"height":300,"jpegQuality":80,"optional":false}}}]"""

/** Signs Ana in and taps her photo in the header: the ID card. */
fun AppHarness.openIdCard(): AppHarness {
    // The photo is tapped only after the profile request and an idle, so the header holds the
    // loaded profile.
    signInHome()
    waitUntil { "profile/userData" in backend.calls() }
    idle()
    click("Foto de perfil")
    waitForText("Credencial")
    return this
}

/** From the ID card, "Mi perfil". */
fun AppHarness.openMyProfile(): AppHarness {
    // Waits for "Información personal", the first section of the default profile.
    openIdCard().click("Mi perfil")
    waitForText("Información personal")
    return this
}

/** The stored fields (or records) of Ana's section [id]. */
fun AppHarness.stored(id: String): List<MutableMap<String, Any>> = synchronized(backend.data()) {
    // Takes the first profile, then the section whose id matches and returns its list; with no
    // such section first throws.
    Json.maps(Json.maps(Json.maps(backend.data()["profiles"])[0]["profileInfo"]).first { it["id"] == id }["list"])
}

/** Pull to refresh: what the SwipeRefreshLayout does once the user's pull ends. */
fun AppHarness.pullToRefresh() {
    val layout = find<SwipeRefreshLayout>(R.id.profile_swipe_refresh_layout)!!
    // Sets the refreshing flag first, as the finished pull gesture does, then refresh(layout) and
    // the idle let the reload run.
    layout.isRefreshing = true
    refresh(layout)
    idle(1000)
}

/** The shown text boxes of the editor, top to bottom. */
fun AppHarness.edits() = views().filterIsInstance<EditText>().filter { it.isShown }

/** Taps the edit control of the my-profile section titled [title] and waits for the editor. */
fun AppHarness.editSection(title: String) {
    // Finds the section title by text, then goes up two parents to its card; a change in that
    // nesting breaks the lookup.
    val card = views().first { it.id == R.id.category_name && (it as android.widget.TextView).text == title }.parent.parent as View
    clickView(card.findViewById(R.id.edit_layout))
    waitForText("Guardar")
}
