/*
 * Exercises the my-profile editor against profiles built with the builders in ProfileApp.kt:
 * adding address records, saving, cancelling and field validation. Each test opens my profile,
 * opens one section's editor, types into the shown text boxes by their top-to-bottom index, then
 * saves or cancels. Results are checked both on screen and in the backend's stored sections, and a
 * cancel or a rejected save must leave no "profile/update" call.
 */
package com.melralor.profile

import backend.Json
import com.melralor.dashboard.homeData
import com.melralor.test.AppHarness
import com.melralor.test.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * For each stored address record, picks the value of its "street" field, keeping the stored order.
 */
private fun AppHarness.streets() = stored("addressInformation").map { Json.maps(it["list"]).first { f -> f["id"] == "street" }["value"] }

@RunWith(AppTestRunner::class)
class EditProfileTest {
    @Test
    fun twoAddedAddressesKeepTheirOwnValuesAndSavingShowsThemInMyProfile() = AppHarness(homeData(profile())).use { app ->
        app.openMyProfile()
        app.editSection("Domicilios")
        app.waitForText("Domicilio principal")
        app.click("Agregar registro")
        app.waitForText("Domicilio2")
        app.click("Agregar registro")
        app.waitForText("Domicilio3")
        // edits() counts only the shown text boxes; in this section they are the street fields, so
        // index 1 and 2 belong to the two added records.
        app.edits()[1].setText("Calle Dos 2")
        app.edits()[2].setText("Calle Tres 3")
        // Idles so the typed values reach the editor before they are read back and saved.
        app.idle()
        assertEquals(listOf("Av. Universidad 100", "Calle Dos 2", "Calle Tres 3"), app.edits().map { it.text.toString() })
        app.click("Guardar")
        app.waitForText("Domicilio3")
        // The backend holds three distinct streets in order, so each added record kept its own
        // value after saving.
        assertEquals(listOf("Av. Universidad 100", "Calle Dos 2", "Calle Tres 3"), app.streets())
        assertTrue(app.shows("Calle Tres 3"))
        // Saving closes the editor, so its save control is gone.
        assertFalse(app.shows("Guardar"))
    }

    /**
     * The section has a nickname field and a record with its own editable alias; edits()[0] is the
     * nickname and edits()[1] the alias.
     */
    @Test
    fun anEditInsideARecordKeepsTheOtherEditsOfItsSection() = AppHarness(homeData(profile(listOf(
        section("personalInformation", true, field("nickname", "Ana", "string", length(2, 20)),
            record("program-1", "programName", "Sistemas", field("alias", "Uno", "string", length(2, 20)))))))).use { app ->
        app.openMyProfile()
        app.editSection("Información personal")
        app.edits()[0].setText("Anita")
        app.edits()[1].setText("Dos")
        app.idle()
        app.click("Guardar")
        // Waits up to 20000 ms, until the save control disappears, before reading the stored
        // value.
        app.waitUntil(20000) { !app.shows("Guardar") }
        assertEquals("Anita", app.stored("personalInformation").first { it["id"] == "nickname" }["value"])
    }
}

@RunWith(AppTestRunner::class)
class EditProfileCancelTest {
    @Test
    fun cancelLeavesTheProfileAsItWas() = AppHarness(homeData(profile())).use { app ->
        app.openMyProfile()
        app.editSection("Domicilios")
        app.edits()[0].setText("Otra calle 1")
        app.click("Cancelar")
        app.waitForText("Domicilios")
        assertTrue(app.shows("Domicilio") && app.shows("Av. Universidad 100"))
        // No untranslated "KEY_" placeholder text may be left on screen after cancelling.
        assertFalse(app.texts().any { it.startsWith("KEY_") })
        assertFalse("profile/update" in app.backend.calls())
    }
}

@RunWith(AppTestRunner::class)
class EditProfileValidationTest {
    @Test
    fun aShortPhoneAndABadEmailAreMarkedAndNothingIsSent() = AppHarness(homeData(profile(listOf(PERSONAL, CONTACT)))).use { app ->
        app.openMyProfile()
        app.editSection("Datos de contacto")
        // "123" is shorter than the phone's minimum length of 10, and "ana.example.org" has no
        // "@", so it fails the pattern ^[^@ ]+@[^@ ]+$.
        app.edits()[0].setText("123")
        app.edits()[1].setText("ana.example.org")
        app.click("Guardar")
        app.waitForText("*Mínimo 10 caracteres")
        assertTrue(app.shows("*El formato no es válido"))
        assertFalse("profile/update" in app.backend.calls())
    }
}

@RunWith(AppTestRunner::class)
class EditProfileStringFieldTest {
    @Test
    fun anEditedStringFieldIsSaved() = AppHarness(homeData(profile(listOf(
        section("personalInformation", true, field("nickname", "Ana", "string", length(2, 20))))))).use { app ->
        app.openMyProfile()
        app.editSection("Información personal")
        app.edits()[0].setText("Anita")
        app.idle()
        app.click("Guardar")
        app.waitUntil(20000) { !app.shows("Guardar") }
        assertEquals("Anita", app.stored("personalInformation").first { it["id"] == "nickname" }["value"])
    }
}
