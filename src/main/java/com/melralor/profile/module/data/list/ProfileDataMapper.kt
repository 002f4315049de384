/*
 * Converts the profile list response into ProfileListData: a list of sections plus the user's name
 * and optional image. mapFrom sends each section through mapProfileInfo, which passes its entries
 * to the recursive mapTo. Edit rules and their allowed values are mapped alongside each entry. A
 * missing entry value becomes "--", missing rules stay null, and a missing value list becomes
 * empty.
 */
package com.melralor.profile.module.data.list

import com.melralor.core.utils.Mapper
import com.melralor.profile.module.data.EditRules
import com.melralor.profile.module.data.ImageEditRules
import com.melralor.profile.module.data.Image
import com.melralor.profile.module.data.ListData
import com.melralor.profile.module.data.ProfileInfo
import com.melralor.profile.module.data.ProfileListData
import com.melralor.profile.module.data.User
import com.melralor.profile.module.data.Value

class ProfileDataMapper : Mapper<ProfileListAPI.ProfileListDataZ, ProfileListData>() {
    override fun mapFrom(from: ProfileListAPI.ProfileListDataZ): ProfileListData {
        val profileInfo = from.profileInfo.map {
            mapProfileInfo(it)
        }
        val userName = from.user.name
        // When the response has no image, User gets null and no image edit rules are mapped.
        val userImage = from.user.image?.let {
            Image(
                needsApproval = it.needsApproval,
                hasPendingApproval = it.hasPendingApproval,
                isEditable = it.isEditable,
                url = it.url,
                editRules = mapUserEditRule(it.editRules)
            )
        }
        return ProfileListData(profileInfo, User(userName, userImage))
    }

    private fun mapProfileInfo(from: ProfileListAPI.ProfileInfoZ) = ProfileInfo(
        id = from.id,
        name = from.name,
        isEditable = from.isEditable,
        maxLines = from.maxLines,
        isMultipleSection = from.isMultipleSection,
        list = mapTo(list = from.list)
    )

    /**
     * Recurses into each entry's own list, so nesting depth matches the response, and an empty
     * child list ends the recursion. The six trailing positional arguments fill the remaining
     * ListData parameters with false, false, false and three empty strings, in that order.
     */
    private fun mapTo(list: List<ProfileListAPI.ListDataZ>): List<ListData> = list.map {
        ListData(
            id = it.id,
            name = it.name,
            isDeletable = it.isDeletable,
            value = it.value ?: "--",
            type = it.type,
            isEditable = it.isEditable,
            maxLines = it.maxLines,
            editRules = mapEditRule(it.editRules),
            list = mapTo(it.list),
            false,
            false,
            false,
            "",
            "",
            ""
        )
    }

    /**
     * Null rules stay null rather than becoming empty rules, while non-null rules always carry a
     * values list.
     */
    private fun mapEditRule(from: ProfileListAPI.EditRulesZ?): EditRules? {
        return from?.let {
            EditRules(
                minLength = from.minLength,
                maxLength = from.maxLength,
                pattern = from.pattern,
                optional = from.optional,
                values = mapValues(it.values)
            )
        }
    }

    private fun mapValues(from: List<ProfileListAPI.ValueZ>?): List<Value> {
        // Copies id and description pairwise: two values give two Value objects, and a null list
        // gives an empty one.
        return from?.map { Value(it.id, it.description) } ?: emptyList()
    }

    private fun mapUserEditRule(from: ProfileListAPI.ImageEditRulesZ) =
        ImageEditRules(
            width = from.width,
            height = from.height,
            jpegQuality = from.jpegQuality,
            optional= from.optional
        )
}
