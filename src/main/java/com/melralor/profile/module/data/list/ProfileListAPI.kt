/*
 * Declares the profile listing call for MooApi together with the serializable classes that mirror
 * its JSON. ProfileListAPI supplies a relative endpoint, a serializer for the contract type
 * ProfileListDataZ, a serializer for the entity type ProfileListData, and a ProfileDataMapper
 * typed over both. MooApi's two generic arguments, the two serializers and the mapper's type
 * arguments must therefore change together. The nested Z classes form a tree: ProfileListDataZ
 * holds ProfileInfoZ sections and a UserZ, each section holds ListDataZ items, and items may nest
 * further items and carry EditRulesZ with ValueZ choices. The companion keeps a fixed JSON text
 * that feeds mockResponse and getResponse, plus a factory for an empty parameter map.
 */
package com.melralor.profile.module.data.list

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.profile.module.data.ProfileListData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Binds MooApi's type arguments to the entity ProfileListData and the contract ProfileListDataZ,
 * and every override below must agree with that pair or the class stops compiling. The class
 * declares no methods of its own. What happens at call time comes from MooApi reading the five
 * overridden properties. The companion members can be reached as ProfileListAPI.getResponse and
 * ProfileListAPI.setProfileListParams without building an instance. Each instance initializes its
 * properties once, at construction, so it gets its own ProfileDataMapper and its own MockResponse
 * object, while the JSON string inside those MockResponse objects is the same single companion
 * value.
 */
class ProfileListAPI : MooApi<ProfileListData, ProfileListAPI.ProfileListDataZ>() {

    /**
     * A relative path with no leading slash, no query string and no embedded path parameters. How
     * it is joined to a host, and which HTTP method is used, is decided by MooApi rather than
     * here. The companion's parameter factory also starts empty, so nothing in this class varies
     * the request from one instance to the next. Changing this string alters only where the call
     * goes. The JSON shape expected back stays fixed by the contract serializer and the nested Z
     * classes, so a path that returns a different body would still be decoded against them.
     */
    override val endpoint: String = "profile/get"

    override val entity: KSerializer<ProfileListData> = ProfileListData.serializer()

    /**
     * ProfileDataMapper is constructed once per ProfileListAPI instance, when this initializer
     * runs at construction. Its type arguments name ProfileListDataZ first and ProfileListData
     * second, the same pair this class hands to MooApi in the opposite order, so it sits between
     * the JSON-shaped contract and the entity. A property added to any nested Z class below
     * reaches ProfileListData only if the mapper carries it across. How the mapper treats the
     * decoded edge cases depends on its own code, for example an item value that is null rather
     * than "", or a maxLines of null rather than 0.
     */
    override val mapper: Mapper<ProfileListDataZ, ProfileListData> = ProfileDataMapper()

    /**
     * The serializer for the contract, matching the object found under response.data in the stored
     * JSON. Decoding the whole text directly with it would fail, because the outermost object has
     * neither a profileInfo key nor a user key, and both are required. That inner data object also
     * carries isRequired, isApproval and info, which have no property in ProfileListDataZ. Under
     * kotlinx.serialization such extra keys are accepted only when the Json instance doing the
     * decoding ignores unknown keys, and decoding throws otherwise. A key the classes require but
     * the JSON lacks always throws, whatever that setting.
     */
    override val contract: KSerializer<ProfileListDataZ> = ProfileListDataZ.serializer()

    /**
     * Wraps the companion's private response string. The instance initializer can read it because
     * a companion's private members are visible throughout its enclosing class. The companion is
     * initialized when the class is first used, before any constructor runs, so response already
     * holds the full text when this line executes. Each ProfileListAPI instance creates a new
     * MockResponse, but all of them receive the same String that getResponse returns. Strings are
     * immutable, so no instance can alter the text another instance or a getResponse caller sees.
     */
    override val mockResponse: MockResponse = MockResponse(response)

    /**
     * One field of a section, or a group of fields when type is subcategory, and list makes it
     * recursive. In the stored JSON each subcategory holds leaf items whose own list is absent and
     * defaults to empty. Only id, name and type are required. A nullable field with a default
     * splits two cases: an omitted value decodes to "", while an explicit null stays null. For
     * example, nationality has no value key and gets "", while lmsIntegrations has value null and
     * keeps null. Likewise maxLines is 0 when absent but null for the address section's
     * mainContact.
     */
    @Serializable
    data class ListDataZ(
        val id: String,
        val name: String,
        val isDeletable: Boolean = false,
        val value: String? = "",
        val type: String,
        val isEditable: Boolean = false,
        val maxLines: Int? = 0,
        val editRules: EditRulesZ? = null,
        val list: List<ListDataZ> = mutableListOf()
    )

    /**
     * The constraints attached to an editable item. Every property has a default, so a rules
     * object holding only optional, as on each mainContact checkbox, decodes to minLength 0,
     * maxLength 0, pattern "" and an empty values list. Because 0 and "" also arrive when a key is
     * simply missing, a reader cannot tell "no limit" from "limit of zero" by value alone. The
     * contactName rules send pattern "" explicitly, which ends up identical to leaving it out. The
     * pattern stays plain text and nothing here compiles or applies it. The mutableListOf()
     * default is evaluated on each construction, so instances never share one list.
     */
    @Serializable
    data class EditRulesZ(
        val minLength: Int? = 0,
        val maxLength: Int? = 0,
        val pattern: String? = "",
        val optional: Boolean = false,
        val values: List<ValueZ>? = mutableListOf()
    )

    /**
     * One choice for a list-type item. Both properties are required non-null strings, so ids must
     * be quoted in the JSON, as in "1", and a choice lacking either key fails to decode. In the
     * stored JSON the owning item's value holds a description, not an id. Gender has value Male,
     * which equals the description paired with id 1, so matching a current value to its choice
     * goes through description. Ids repeat across lists: city and state both use 1 for Delhi, with
     * different meanings. They also need not be contiguous, since areaCode uses 1, 2 and 4, so a
     * lookup must stay within one values array.
     */
    @Serializable
    data class ValueZ(
        val id: String,
        val description: String
    )

    /**
     * One top-level section. Unlike the other Z classes, it uses var properties and a MutableList,
     * so a decoded section can be edited in place. A data class copy is shallow, so a copied
     * section shares the same list object with the original and edits to one list show in both.
     * name, maxLines and list are required: a section without maxLines fails to decode, whereas id
     * falls back to "" and both flags fall back to false. In the stored JSON all five sections
     * have maxLines 2, institutionalInformation alone has isEditable false, and the three sections
     * with isMultipleSection true each hold one deletable subcategory item.
     */
    @Serializable
    data class ProfileInfoZ(
        var id: String = "",
        var name: String,
        var isEditable: Boolean = false,
        var maxLines: Int,
        var isMultipleSection: Boolean = false,
        var list: MutableList<ListDataZ>
    )

    /**
     * The root of the contract, matching the object under response.data. Both properties are
     * required and non-null, so a payload missing either key, or sending null for either, fails to
     * decode. profileInfo keeps the order of the JSON array, here personalInformation,
     * institutionalInformation, contactInformation, addressInformation and
     * emergencyContactInformation. Nothing here sorts or deduplicates sections, so two sections
     * sharing an id would both be kept. The list is mutable, so code holding this object can add
     * or remove sections after decoding, and anything else referencing the same object sees those
     * changes.
     */
    @Serializable
    data class ProfileListDataZ(
        val profileInfo: MutableList<ProfileInfoZ>,
        val user: UserZ
    )

    /**
     * The user data kept beside the sections rather than inside them. image is nullable but has no
     * default, so under kotlinx.serialization's usual rules the key must still be present while
     * its value may be null. A payload that leaves image out entirely therefore fails, unless the
     * Json instance is configured to treat missing nullable keys as null. name is a required
     * non-null string with no length or format check here. In the stored JSON the image object is
     * present and complete, so that text decodes to a non-null image.
     */
    @Serializable
    data class UserZ(
        val name: String,
        val image: ImageZ?
    )

    /**
     * The profile picture state. needsApproval, isEditable, url and editRules are required.
     * hasPendingApproval alone is optional and nullable, defaulting to null, so code reading it
     * faces three cases: true, false, or null when the key is absent or sent as null. In the
     * stored JSON needsApproval is true and hasPendingApproval is false. url is kept as a plain
     * string with no parsing or validation here. editRules is non-null with no default, so an
     * image object that lacks rules, or sends null for them, cannot decode.
     */
    @Serializable
    data class ImageZ(
        val needsApproval: Boolean,
        val hasPendingApproval: Boolean? = null,
        val isEditable: Boolean,
        val url: String,
        val editRules: ImageEditRulesZ
    )

    /**
     * The limits attached to the profile picture. All four properties are required with no
     * defaults, unlike EditRulesZ, where every property is optional. In the stored JSON they are
     * width 300, height 300, jpegQuality 50 and optional false. Nothing in this class checks
     * ranges, so a zero or negative width, or a quality value on any scale at all, decodes without
     * error and reaches the caller unchanged. The JSON numbers must fit Int, so a fractional value
     * such as 50.5 fails to decode instead of being rounded.
     */
    @Serializable
    data class ImageEditRulesZ(
        val width: Int,
        val height: Int,
        val jpegQuality: Int,
        val optional: Boolean
    )

    /**
     * Holds the static helpers and the stored JSON text. Because response is private, getResponse
     * is the only way to read it from outside the class, while the enclosing class reads it
     * directly for mockResponse. The companion is created once when the class is first used, so
     * the long string is built once and shared by every instance and every caller. The functions
     * are declared above the property, but they run only after the companion has finished
     * initializing, so they never see an unset value.
     */
    companion object {

        // Returns a new empty MutableMap on every call, so entries one caller adds never appear in
        // another caller's map. It takes no arguments and inserts nothing, so a request built from
        // it carries no parameters unless the caller adds some. The values are typed Any, so
        // whatever serializes the map has to cope with each value's runtime type, whether a
        // String, a number or a nested collection.
        fun setProfileListParams(): MutableMap<String, Any> {
            // mutableMapOf() with no arguments gives an empty LinkedHashMap, so entries a caller
            // adds later come back in insertion order when the map is iterated, and adding a key
            // that already exists replaces its value instead of adding a second entry.
            return mutableMapOf()
        }
        // Exposes the private JSON text to code outside the class. It returns the same String
        // object that was passed to every MockResponse, and because Strings are immutable, nothing
        // a caller does with the result can change what later instances receive. Each call costs
        // only a field read, since the text was built once when the companion was initialized.
        fun getResponse(): String {
            return response
        }
        // The fixed JSON used by mockResponse and getResponse, nested as response, then data, then
        // five sections and a user. All item values are JSON strings even when they look numeric
        // or boolean, such as semesters "8" and mainContact "true", which matches ListDataZ.value
        // being String?. A bare number or true there would not decode into a String unless the
        // Json instance is lenient. Any edit to this text must keep every key the classes require:
        // id, name and type on each item, name, maxLines and list on each section, and all four
        // image rules. Otherwise decoding fails.
        private val response: String = "{\n" +
                "   \"response\":{\n" +
                "      \"data\":{\n" +
                "         \"isRequired\":false,\n" +
                "         \"isApproval\":false,\n" +
                "         \"info\":null,\n" +
                "         \"profileInfo\":[\n" +
                "            {\n" +
                "               \"name\":\"personalInformation\",\n" +
                "               \"id\":\"personalInformation\",\n" +
                "               \"maxLines\":2,\n" +
                "               \"isEditable\":true,\n" +
                "               \"isMultipleSection\":false,\n" +
                "               \"list\":[\n" +
                "                  {\n" +
                "                     \"maxLines\":1,\n" +
                "                     \"isEditable\":false,\n" +
                "                     \"name\":\"personId\",\n" +
                "                     \"editRules\":null,\n" +
                "                     \"type\":\"text\",\n" +
                "                     \"value\":\"20476209\",\n" +
                "                     \"id\":\"personId\"\n" +
                "                  },\n" +
                "                  {\n" +
                "                     \"maxLines\":1,\n" +
                "                     \"isEditable\":false,\n" +
                "                     \"name\":\"firstName\",\n" +
                "                     \"editRules\":null,\n" +
                "                     \"type\":\"text\",\n" +
                "                     \"value\":\"Alex\",\n" +
                "                     \"id\":\"firstName\"\n" +
                "                  },\n" +
                "                  {\n" +
                "                     \"maxLines\":1,\n" +
                "                     \"isEditable\":false,\n" +
                "                     \"name\":\"middleName\",\n" +
                "                     \"editRules\":null,\n" +
                "                     \"type\":\"text\",\n" +
                "                     \"value\":\"Jordan\",\n" +
                "                     \"id\":\"middleName\"\n" +
                "                  },\n" +
                "                  {\n" +
                "                     \"maxLines\":1,\n" +
                "                     \"isEditable\":false,\n" +
                "                     \"name\":\"lastName\",\n" +
                "                     \"editRules\":null,\n" +
                "                     \"type\":\"text\",\n" +
                "                     \"value\":\"Sample\",\n" +
                "                     \"id\":\"lastName\"\n" +
                "                  },\n" +
                "                  {\n" +
                "                     \"maxLines\":1,\n" +
                "                     \"isEditable\":false,\n" +
                "                     \"name\":\"nationalIdNumber\",\n" +
                "                     \"editRules\":null,\n" +
                "                     \"type\":\"text\",\n" +
                "                     \"value\":\"34321345\",\n" +
                "                     \"id\":\"nationalIdNumber\"\n" +
                "                  },\n" +
                "                  {\n" +
                "                     \"maxLines\":1,\n" +
                "                     \"isEditable\":true,\n" +
                "                     \"name\":\"gender\",\n" +
                "                     \"editRules\":{\n" +
                "                        \"values\":[\n" +
                "                           {\n" +
                "                              \"id\":\"1\",\n" +
                "                              \"description\":\"Male\"\n" +
                "                           },\n" +
                "                           {\n" +
                "                              \"id\":\"2\",\n" +
                "                              \"description\":\"Female\"\n" +
                "                           },\n" +
                "                           {\n" +
                "                              \"id\":\"3\",\n" +
                "                              \"description\":\"Others\"\n" +
                "                           }\n" +
                "                        ],\n" +
                "                        \"optional\":false\n" +
                "                     },\n" +
                "                     \"type\":\"list\",\n" +
                "                     \"value\":\"Male\",\n" +
                "                     \"id\":\"gender\"\n" +
                "                  },\n" +
                "                  {\n" +
                "                     \"maxLines\":1,\n" +
                "                     \"isEditable\":false,\n" +
                "                     \"name\":\"birthday\",\n" +
                "                     \"editRules\":null,\n" +
                "                     \"type\":\"date\",\n" +
                "                     \"value\":\"08-21-2001\",\n" +
                "                     \"id\":\"birthday\"\n" +
                "                  },\n" +
                "                  {\n" +
                "                     \"maxLines\":1,\n" +
                "                     \"isEditable\":true,\n" +
                "                     \"name\":\"maritalStatus\",\n" +
                "                     \"editRules\":{\n" +
                "                        \"values\":[\n" +
                "                           {\n" +
                "                              \"id\":\"1\",\n" +
                "                              \"description\":\"Single\"\n" +
                "                           },\n" +
                "                           {\n" +
                "                              \"id\":\"2\",\n" +
                "                              \"description\":\"Married\"\n" +
                "                           },\n" +
                "                           {\n" +
                "                              \"id\":\"3\",\n" +
                "                              \"description\":\"Divorced\"\n" +
                "                           }\n" +
                "                        ],\n" +
                "                        \"optional\":false\n" +
                "                     },\n" +
                "                     \"type\":\"list\",\n" +
                "                     \"value\":\"Single\",\n" +
                "                     \"id\":\"maritalStatus\"\n" +
                "                  },\n" +
                "                  {\n" +
                "                     \"maxLines\":1,\n" +
                "                     \"isEditable\":false,\n" +
                "                     \"name\":\"passportId\",\n" +
                "                     \"editRules\":null,\n" +
                "                     \"type\":\"text\",\n" +
                "                     \"value\":\"p0192373\",\n" +
                "                     \"id\":\"passportId\"\n" +
                "                  },\n" +
                "                  {\n" +
                "                     \"maxLines\":1,\n" +
                "                     \"isEditable\":false,\n" +
                "                     \"name\":\"nationality\",\n" +
                "                     \"editRules\":null,\n" +
                "                     \"type\":\"text\",\n" +
                "                     \"id\":\"nationality\"\n" +
                "                  }\n" +
                "               ]\n" +
                "            },\n" +
                "            {\n" +
                "               \"name\":\"institutionalInformation\",\n" +
                "               \"isEditable\":false,\n" +
                "               \"id\":\"institutionalInformation\",\n" +
                "               \"maxLines\":2,\n" +
                "               \"isMultipleSection\":false,\n" +
                "               \"list\":[\n" +
                "                  {\n" +
                "                     \"id\":\"programName\",\n" +
                "                     \"type\":\"subcategory\",\n" +
                "                     \"maxLines\":2,\n" +
                "                     \"value\":\"Graphic Design\",\n" +
                "                     \"name\":\"programName\",\n" +
                "                     \"list\":[\n" +
                "                        {\n" +
                "                           \"name\":\"enrollmentId\",\n" +
                "                           \"id\":\"enrollmentId\",\n" +
                "                           \"value\":\"KLOK0045\",\n" +
                "                           \"type\":\"string\",\n" +
                "                           \"maxLines\":2,\n" +
                "                           \"isEditable\":false\n" +
                "                        },\n" +
                "                        {\n" +
                "                           \"name\":\"lmsIntegrations\",\n" +
                "                           \"id\":\"lmsIntegrations\",\n" +
                "                           \"value\":null,\n" +
                "                           \"type\":\"string\",\n" +
                "                           \"maxLines\":2,\n" +
                "                           \"isEditable\":false\n" +
                "                        },\n" +
                "                        {\n" +
                "                           \"name\":\"campusId\",\n" +
                "                           \"id\":\"campusId\",\n" +
                "                           \"value\":\"01\",\n" +
                "                           \"type\":\"string\",\n" +
                "                           \"maxLines\":2,\n" +
                "                           \"isEditable\":false\n" +
                "                        },\n" +
                "                        {\n" +
                "                           \"name\":\"campusName\",\n" +
                "                           \"id\":\"campusName\",\n" +
                "                           \"value\":\"Mumbai Centre\",\n" +
                "                           \"type\":\"string\",\n" +
                "                           \"maxLines\":2,\n" +
                "                           \"isEditable\":false\n" +
                "                        },\n" +
                "                        {\n" +
                "                           \"name\":\"schoolId\",\n" +
                "                           \"id\":\"schoolId\",\n" +
                "                           \"value\":\"04\",\n" +
                "                           \"type\":\"string\",\n" +
                "                           \"maxLines\":2,\n" +
                "                           \"isEditable\":false\n" +
                "                        },\n" +
                "                        {\n" +
                "                           \"name\":\"schoolName\",\n" +
                "                           \"id\":\"schoolName\",\n" +
                "                           \"value\":\"IT and Sciences\",\n" +
                "                           \"type\":\"string\",\n" +
                "                           \"maxLines\":2,\n" +
                "                           \"isEditable\":false\n" +
                "                        },\n" +
                "                        {\n" +
                "                           \"name\":\"programId\",\n" +
                "                           \"id\":\"programId\",\n" +
                "                           \"value\":\"GD99JU89\",\n" +
                "                           \"type\":\"string\",\n" +
                "                           \"maxLines\":2,\n" +
                "                           \"isEditable\":false\n" +
                "                        },\n" +
                "                        {\n" +
                "                           \"name\":\"programName\",\n" +
                "                           \"id\":\"programName\",\n" +
                "                           \"value\":\"Graphic Design\",\n" +
                "                           \"type\":\"string\",\n" +
                "                           \"maxLines\":2,\n" +
                "                           \"isEditable\":false\n" +
                "                        },\n" +
                "                        {\n" +
                "                           \"name\":\"level\",\n" +
                "                           \"id\":\"level\",\n" +
                "                           \"value\":\"PRE\",\n" +
                "                           \"type\":\"string\",\n" +
                "                           \"maxLines\":2,\n" +
                "                           \"isEditable\":false\n" +
                "                        },\n" +
                "                        {\n" +
                "                           \"name\":\"programCreationTerm\",\n" +
                "                           \"id\":\"programCreationTerm\",\n" +
                "                           \"value\":\"201601\",\n" +
                "                           \"type\":\"string\",\n" +
                "                           \"maxLines\":2,\n" +
                "                           \"isEditable\":false\n" +
                "                        },\n" +
                "                        {\n" +
                "                           \"name\":\"programCurrentTerm\",\n" +
                "                           \"id\":\"programCurrentTerm\",\n" +
                "                           \"value\":\"201910\",\n" +
                "                           \"type\":\"string\",\n" +
                "                           \"maxLines\":2,\n" +
                "                           \"isEditable\":false\n" +
                "                        },\n" +
                "                        {\n" +
                "                           \"name\":\"openTerms\",\n" +
                "                           \"id\":\"openTerms\",\n" +
                "                           \"value\":null,\n" +
                "                           \"type\":\"string\",\n" +
                "                           \"maxLines\":2,\n" +
                "                           \"isEditable\":false\n" +
                "                        },\n" +
                "                        {\n" +
                "                           \"name\":\"status\",\n" +
                "                           \"id\":\"status\",\n" +
                "                           \"value\":\"INPROGRESS\",\n" +
                "                           \"type\":\"string\",\n" +
                "                           \"maxLines\":2,\n" +
                "                           \"isEditable\":false\n" +
                "                        },\n" +
                "                        {\n" +
                "                           \"name\":\"programType\",\n" +
                "                           \"id\":\"programType\",\n" +
                "                           \"value\":\"UG\",\n" +
                "                           \"type\":\"string\",\n" +
                "                           \"maxLines\":2,\n" +
                "                           \"isEditable\":false\n" +
                "                        },\n" +
                "                        {\n" +
                "                           \"name\":\"enrollmentTerm\",\n" +
                "                           \"id\":\"enrollmentTerm\",\n" +
                "                           \"value\":\"201702\",\n" +
                "                           \"type\":\"string\",\n" +
                "                           \"maxLines\":2,\n" +
                "                           \"isEditable\":false\n" +
                "                        },\n" +
                "                        {\n" +
                "                           \"name\":\"semesters\",\n" +
                "                           \"id\":\"semesters\",\n" +
                "                           \"value\":\"8\",\n" +
                "                           \"type\":\"string\",\n" +
                "                           \"maxLines\":2,\n" +
                "                           \"isEditable\":false\n" +
                "                        },\n" +
                "                        {\n" +
                "                           \"name\":\"totalCredits\",\n" +
                "                           \"id\":\"totalCredits\",\n" +
                "                           \"value\":\"60\",\n" +
                "                           \"type\":\"string\",\n" +
                "                           \"maxLines\":2,\n" +
                "                           \"isEditable\":false\n" +
                "                        },\n" +
                "                        {\n" +
                "                           \"name\":\"earnedCredits\",\n" +
                "                           \"id\":\"earnedCredits\",\n" +
                "                           \"value\":\"30\",\n" +
                "                           \"type\":\"string\",\n" +
                "                           \"maxLines\":2,\n" +
                "                           \"isEditable\":false\n" +
                "                        },\n" +
                "                        {\n" +
                "                           \"name\":\"extracurricularCredits\",\n" +
                "                           \"id\":\"extracurricularCredits\",\n" +
                "                           \"value\":\"8\",\n" +
                "                           \"type\":\"string\",\n" +
                "                           \"maxLines\":2,\n" +
                "                           \"isEditable\":false\n" +
                "                        },\n" +
                "                        {\n" +
                "                           \"name\":\"gpa\",\n" +
                "                           \"id\":\"gpa\",\n" +
                "                           \"value\":\"8\",\n" +
                "                           \"type\":\"string\",\n" +
                "                           \"maxLines\":2,\n" +
                "                           \"isEditable\":false\n" +
                "                        },\n" +
                "                        {\n" +
                "                           \"name\":\"modality\",\n" +
                "                           \"id\":\"modality\",\n" +
                "                           \"value\":\"Online\",\n" +
                "                           \"type\":\"string\",\n" +
                "                           \"maxLines\":2,\n" +
                "                           \"isEditable\":false\n" +
                "                        }\n" +
                "                     ]\n" +
                "                  }\n" +
                "               ]\n" +
                "            },\n" +
                "            {\n" +
                "               \"name\":\"contactInformation\",\n" +
                "               \"id\":\"contactInformation\",\n" +
                "               \"maxLines\":2,\n" +
                "               \"isEditable\":true,\n" +
                "               \"isMultipleSection\":true,\n" +
                "               \"list\":[\n" +
                "                  {\n" +
                "                     \"id\":\"5ed765489d5c650f09bb6ad5\",\n" +
                "                     \"type\":\"subcategory\",\n" +
                "                     \"maxLines\":1,\n" +
                "                     \"value\":\"primaryContact\",\n" +
                "                     \"name\":\"phoneNumber1\",\n" +
                "                     \"isDeletable\":true,\n" +
                "                     \"list\":[\n" +
                "                        {\n" +
                "                           \"isEditable\":true,\n" +
                "                           \"id\":\"mobileNumber\",\n" +
                "                           \"maxLines\":1,\n" +
                "                           \"type\":\"phone\",\n" +
                "                           \"value\":\"666666666\",\n" +
                "                           \"name\":\"mobileNumber\",\n" +
                "                           \"editRules\":{\n" +
                "                              \"minLength\":6,\n" +
                "                              \"maxLength\":9,\n" +
                "                              \"optional\":false,\n" +
                "                              \"pattern\":\"^[0-9]+$\"\n" +
                "                           }\n" +
                "                        },\n" +
                "                        {\n" +
                "                           \"maxLines\":1,\n" +
                "                           \"isEditable\":true,\n" +
                "                           \"name\":\"areaCode\",\n" +
                "                           \"editRules\":{\n" +
                "                              \"values\":[\n" +
                "                                 {\n" +
                "                                    \"id\":\"1\",\n" +
                "                                    \"description\":\"+91\"\n" +
                "                                 },\n" +
                "                                 {\n" +
                "                                    \"id\":\"2\",\n" +
                "                                    \"description\":\"+51\"\n" +
                "                                 },\n" +
                "                                 {\n" +
                "                                    \"id\":\"4\",\n" +
                "                                    \"description\":\"+44\"\n" +
                "                                 }\n" +
                "                              ],\n" +
                "                              \"optional\":false\n" +
                "                           },\n" +
                "                           \"type\":\"list\",\n" +
                "                           \"value\":\"+91\",\n" +
                "                           \"id\":\"areaCode\"\n" +
                "                        },\n" +
                "                        {\n" +
                "                           \"isEditable\":true,\n" +
                "                           \"id\":\"phone\",\n" +
                "                           \"maxLines\":1,\n" +
                "                           \"type\":\"phone\",\n" +
                "                           \"value\":\"555555555\",\n" +
                "                           \"name\":\"phone\",\n" +
                "                           \"editRules\":{\n" +
                "                              \"minLength\":6,\n" +
                "                              \"maxLength\":9,\n" +
                "                              \"optional\":false,\n" +
                "                              \"pattern\":\"^[0-9]+$\"\n" +
                "                           }\n" +
                "                        },\n" +
                "                        {\n" +
                "                           \"isEditable\":true,\n" +
                "                           \"id\":\"personalEmail\",\n" +
                "                           \"maxLines\":1,\n" +
                "                           \"type\":\"email\",\n" +
                "                           \"value\":\"alex.sample@mail.example\",\n" +
                "                           \"name\":\"personalEmail\",\n" +
                "                           \"editRules\":{\n" +
                "                              \"maxLength\":100,\n" +
                "                              \"minLength\":10,\n" +
                "                              \"optional\":false,\n" +
                "                              \"pattern\":\"^[a-zA-Z0-9._-]+@[a-zA-Z0-9.-]+.[a-zA-Z]{2,4}$\"\n" +
                "                           }\n" +
                "                        },\n" +
                "                        {\n" +
                "                           \"isEditable\":true,\n" +
                "                           \"id\":\"mainContact\",\n" +
                "                           \"maxLines\":1,\n" +
                "                           \"type\":\"checkbox\",\n" +
                "                           \"value\":\"true\",\n" +
                "                           \"name\":\"mainContact\",\n" +
                "                           \"editRules\":{\n" +
                "                              \"optional\":true\n" +
                "                           }\n" +
                "                        }\n" +
                "                     ]\n" +
                "                  }\n" +
                "               ]\n" +
                "            },\n" +
                "            {\n" +
                "               \"name\":\"addressInformation\",\n" +
                "               \"id\":\"addressInformation\",\n" +
                "               \"maxLines\":2,\n" +
                "               \"isEditable\":true,\n" +
                "               \"isMultipleSection\":true,\n" +
                "               \"list\":[\n" +
                "                  {\n" +
                "                     \"id\":\"5ed765489d5c650f09bb6ad4\",\n" +
                "                     \"type\":\"subcategory\",\n" +
                "                     \"maxLines\":1,\n" +
                "                     \"value\":\"primaryAddress\",\n" +
                "                     \"name\":\"address1\",\n" +
                "                     \"isDeletable\":true,\n" +
                "                     \"list\":[\n" +
                "                        {\n" +
                "                           \"maxLines\":1,\n" +
                "                           \"isEditable\":true,\n" +
                "                           \"name\":\"addressType\",\n" +
                "                           \"editRules\":{\n" +
                "                              \"values\":[\n" +
                "                                 {\n" +
                "                                    \"id\":\"1\",\n" +
                "                                    \"description\":\"Home\"\n" +
                "                                 },\n" +
                "                                 {\n" +
                "                                    \"id\":\"2\",\n" +
                "                                    \"description\":\"Work\"\n" +
                "                                 }\n" +
                "                              ],\n" +
                "                              \"optional\":false\n" +
                "                           },\n" +
                "                           \"type\":\"list\",\n" +
                "                           \"value\":\"Home\",\n" +
                "                           \"id\":\"addressType\"\n" +
                "                        },\n" +
                "                        {\n" +
                "                           \"maxLines\":1,\n" +
                "                           \"isEditable\":true,\n" +
                "                           \"name\":\"city\",\n" +
                "                           \"editRules\":{\n" +
                "                              \"values\":[\n" +
                "                                 {\n" +
                "                                    \"id\":\"1\",\n" +
                "                                    \"description\":\"Delhi\"\n" +
                "                                 },\n" +
                "                                 {\n" +
                "                                    \"id\":\"2\",\n" +
                "                                    \"description\":\"Gurugram\"\n" +
                "                                 },\n" +
                "                                 {\n" +
                "                                    \"id\":\"3\",\n" +
                "                                    \"description\":\"Chennai\"\n" +
                "                                 }\n" +
                "                              ],\n" +
                "                              \"optional\":false\n" +
                "                           },\n" +
                "                           \"type\":\"list\",\n" +
                "                           \"value\":\"Delhi\",\n" +
                "                           \"id\":\"city\"\n" +
                "                        },\n" +
                "                        {\n" +
                "                           \"maxLines\":1,\n" +
                "                           \"isEditable\":true,\n" +
                "                           \"name\":\"state\",\n" +
                "                           \"editRules\":{\n" +
                "                              \"values\":[\n" +
                "                                 {\n" +
                "                                    \"id\":\"1\",\n" +
                "                                    \"description\":\"Delhi\"\n" +
                "                                 },\n" +
                "                                 {\n" +
                "                                    \"id\":\"2\",\n" +
                "                                    \"description\":\"Haryana\"\n" +
                "                                 },\n" +
                "                                 {\n" +
                "                                    \"id\":\"3\",\n" +
                "                                    \"description\":\"Punjab\"\n" +
                "                                 }\n" +
                "                              ],\n" +
                "                              \"optional\":false\n" +
                "                           },\n" +
                "                           \"type\":\"list\",\n" +
                "                           \"value\":\"Delhi\",\n" +
                "                           \"id\":\"state\"\n" +
                "                        },\n" +
                "                        {\n" +
                "                           \"maxLines\":1,\n" +
                "                           \"isEditable\":true,\n" +
                "                           \"name\":\"country\",\n" +
                "                           \"editRules\":{\n" +
                "                              \"values\":[\n" +
                "                                 {\n" +
                "                                    \"id\":\"1\",\n" +
                "                                    \"description\":\"India\"\n" +
                "                                 },\n" +
                "                                 {\n" +
                "                                    \"id\":\"2\",\n" +
                "                                    \"description\":\"Chile\"\n" +
                "                                 },\n" +
                "                                 {\n" +
                "                                    \"id\":\"3\",\n" +
                "                                    \"description\":\"USA\"\n" +
                "                                 }\n" +
                "                              ],\n" +
                "                              \"optional\":false\n" +
                "                           },\n" +
                "                           \"type\":\"list\",\n" +
                "                           \"value\":\"India\",\n" +
                "                           \"id\":\"country\"\n" +
                "                        },\n" +
                "                        {\n" +
                "                           \"isEditable\":true,\n" +
                "                           \"id\":\"mainContact\",\n" +
                "                           \"maxLines\":null,\n" +
                "                           \"type\":\"checkbox\",\n" +
                "                           \"value\":\"true\",\n" +
                "                           \"name\":\"mainContact\",\n" +
                "                           \"editRules\":{\n" +
                "                              \"optional\":true\n" +
                "                           }\n" +
                "                        }\n" +
                "                     ]\n" +
                "                  }\n" +
                "               ]\n" +
                "            },\n" +
                "            {\n" +
                "               \"name\":\"emergencyContactInformation\",\n" +
                "               \"id\":\"emergencyContactInformation\",\n" +
                "               \"maxLines\":2,\n" +
                "               \"isEditable\":true,\n" +
                "               \"isMultipleSection\":true,\n" +
                "               \"list\":[\n" +
                "                  {\n" +
                "                     \"id\":\"5ed765489d5c650f09bb6ad6\",\n" +
                "                     \"type\":\"subcategory\",\n" +
                "                     \"maxLines\":1,\n" +
                "                     \"value\":\"primaryEmergencyContact\",\n" +
                "                     \"name\":\"contact1\",\n" +
                "                     \"isDeletable\":true,\n" +
                "                     \"list\":[\n" +
                "                        {\n" +
                "                           \"maxLines\":1,\n" +
                "                           \"isEditable\":true,\n" +
                "                           \"name\":\"relationship\",\n" +
                "                           \"editRules\":{\n" +
                "                              \"values\":[\n" +
                "                                 {\n" +
                "                                    \"id\":\"1\",\n" +
                "                                    \"description\":\"Brother\"\n" +
                "                                 },\n" +
                "                                 {\n" +
                "                                    \"id\":\"2\",\n" +
                "                                    \"description\":\"Father\"\n" +
                "                                 },\n" +
                "                                 {\n" +
                "                                    \"id\":\"3\",\n" +
                "                                    \"description\":\"Sister\"\n" +
                "                                 },\n" +
                "                                 {\n" +
                "                                    \"id\":\"4\",\n" +
                "                                    \"description\":\"Mother\"\n" +
                "                                 }\n" +
                "                              ],\n" +
                "                              \"optional\":false\n" +
                "                           },\n" +
                "                           \"type\":\"list\",\n" +
                "                           \"value\":\"Sister\",\n" +
                "                           \"id\":\"relationship\"\n" +
                "                        },\n" +
                "                        {\n" +
                "                           \"isEditable\":true,\n" +
                "                           \"id\":\"contactNumber\",\n" +
                "                           \"maxLines\":1,\n" +
                "                           \"type\":\"phone\",\n" +
                "                           \"value\":\"111111\",\n" +
                "                           \"name\":\"contactNumber\",\n" +
                "                           \"editRules\":{\n" +
                "                              \"minLength\":6,\n" +
                "                              \"maxLength\":9,\n" +
                "                              \"optional\":false,\n" +
                "                              \"pattern\":\"^[0-9]+$\"\n" +
                "                           }\n" +
                "                        },\n" +
                "                        {\n" +
                "                           \"isEditable\":true,\n" +
                "                           \"id\":\"homeNumber\",\n" +
                "                           \"maxLines\":1,\n" +
                "                           \"type\":\"phone\",\n" +
                "                           \"value\":\"222222\",\n" +
                "                           \"name\":\"homeNumber\",\n" +
                "                           \"editRules\":{\n" +
                "                              \"minLength\":6,\n" +
                "                              \"maxLength\":9,\n" +
                "                              \"optional\":false,\n" +
                "                              \"pattern\":\"^[0-9]+$\"\n" +
                "                           }\n" +
                "                        },\n" +
                "                        {\n" +
                "                           \"isEditable\":true,\n" +
                "                           \"id\":\"contactName\",\n" +
                "                           \"maxLines\":1,\n" +
                "                           \"type\":\"text\",\n" +
                "                           \"value\":\"Alex Sample\",\n" +
                "                           \"name\":\"contactName\",\n" +
                "                           \"editRules\":{\n" +
                "                              \"minLength\":1,\n" +
                "                              \"maxLength\":100,\n" +
                "                              \"optional\":false,\n" +
                "                              \"pattern\":\"\"\n" +
                "                           }\n" +
                "                        },\n" +
                "                        {\n" +
                "                           \"isEditable\":true,\n" +
                "                           \"id\":\"mainContact\",\n" +
                "                           \"maxLines\":1,\n" +
                "                           \"type\":\"checkbox\",\n" +
                "                           \"value\":\"true\",\n" +
                "                           \"name\":\"mainContact\",\n" +
                "                           \"editRules\":{\n" +
                "                              \"optional\":true\n" +
                "                           }\n" +
                "                        }\n" +
                "                     ]\n" +
                "                  }\n" +
                "               ]\n" +
                "            }\n" +
                "         ],\n" +
                "         \"user\":{\n" +
                "            \"name\":\"Alex Sample\",\n" +
                "            \"image\":{\n" +
                "               \"needsApproval\":true,\n" +
                "               \"hasPendingApproval\":false,\n" +
                "               \"url\":\"https://images.example/profile/anon.png\",\n" +
                "               \"isEditable\":true,\n" +
                "               \"editRules\":{\n" +
                "                  \"width\":300,\n" +
                "                  \"height\":300,\n" +
                "                  \"jpegQuality\":50,\n" +
                "                  \"optional\":false\n" +
                "               }\n" +
                "            }\n" +
                "         }\n" +
                "      }\n" +
                "   }\n" +
                "}"
    }

}
