/*
 * Turns a NewsDataZ response into the NewsData model by walking its list and building one NewsList
 * per entry. mapFrom delegates to mapAttendance, which copies the plain fields and hands each
 * nested structure to a private helper. Single objects (category, location, main image, position)
 * become null when absent. Collections (subcategories, attachments, social links, gallery) become
 * empty lists when null or empty. No state is kept between calls, so one instance can map any
 * number of responses.
 */
package com.melralor.news.module.data.list

import com.melralor.core.utils.Mapper
import com.melralor.news.module.data.Attachment
import com.melralor.news.module.data.Category
import com.melralor.news.module.data.Gallery
import com.melralor.news.module.data.Location
import com.melralor.news.module.data.MainImage
import com.melralor.news.module.data.NewsData
import com.melralor.news.module.data.NewsList
import com.melralor.news.module.data.Position
import com.melralor.news.module.data.Social
import com.melralor.news.module.data.Subcategory
import com.melralor.news.module.data.list.ListApi.AttachmentZ
import com.melralor.news.module.data.list.ListApi.CategoryZ
import com.melralor.news.module.data.list.ListApi.GalleryZ
import com.melralor.news.module.data.list.ListApi.LocationZ
import com.melralor.news.module.data.list.ListApi.MainImageZ
import com.melralor.news.module.data.list.ListApi.NewsDataZ
import com.melralor.news.module.data.list.ListApi.PositionZ
import com.melralor.news.module.data.list.ListApi.SocialZ
import com.melralor.news.module.data.list.ListApi.SubcategoryZ

class NewsDataMapper : Mapper<NewsDataZ, NewsData>() {
    override fun mapFrom(from: NewsDataZ): NewsData {
        // The mapped list is copied with toMutableList, so NewsData receives a fresh MutableList
        // rather than the one built inside mapAttendance.
        return NewsData(mapAttendance(from).toMutableList())
    }

    /**
     * Produces entries in the same order as from.list. A null or empty list yields an empty
     * result, never null; for example, three input entries give three NewsList objects at indices
     * 0 to 2.
     */
    private fun mapAttendance(from: NewsDataZ): List<NewsList> {
        val list = mutableListOf<NewsList>()
        if (!from.list.isNullOrEmpty()) {
            for (eventsDataIndex in from.list.indices) {
                val publishedBy = from.list[eventsDataIndex].publishedBy
                val newsUrl = from.list[eventsDataIndex].newsUrl
                val attachments = mapAttachment(from.list[eventsDataIndex].attachments)
                val descriptionWithHtml = from.list[eventsDataIndex].descriptionWithHtml
                val social = mapSocial(from.list[eventsDataIndex].social)
                val description = from.list[eventsDataIndex].description
                val shortDescription = from.list[eventsDataIndex].shortDescription
                val title = from.list[eventsDataIndex].title
                val mainImage = mapMainImage(from.list[eventsDataIndex].mainImage)
                val phone = from.list[eventsDataIndex].phone
                val location = mapLocation(from.list[eventsDataIndex].location)
                val id = from.list[eventsDataIndex].id
                val publishedDate = from.list[eventsDataIndex].publishedDate
                val category = mapCateogry(from.list[eventsDataIndex].category)
                val email = from.list[eventsDataIndex].email
                val gallery = mapGallery(from.list[eventsDataIndex].gallery)

                // NewsList is built positionally, so this argument order must match its
                // constructor parameters. Swapping two arguments of the same type, such as
                // description and shortDescription, would still compile but silently mix the
                // values up.
                list.add(
                    NewsList(
                        publishedBy,
                        newsUrl,
                        description,
                        shortDescription,
                        id,
                        attachments,
                        publishedDate,
                        phone,
                        email,
                        category,
                        title,
                        descriptionWithHtml,
                        location,
                        social,
                        gallery,
                        mainImage
                    )
                )
            }
        }
        return list
    }

    /**
     * Returns null when no category is present. Otherwise subcategory is never null, because
     * mapSubCategory returns an empty list for missing input.
     */
    private fun mapCateogry(from: CategoryZ?): Category? {
        var category: Category? = null
        if (from != null) {
            val catId = from.catId
            val catName = from.catName
            val catColor = from.catColor
            val subcategory = mapSubCategory(from.subcategory)
            category = Category(catId = catId, catName = catName, catColor = catColor, subcategory = subcategory)
        }
        return category
    }

    /**
     * A null input gives null. A present location whose position is missing still maps, carrying a
     * null position.
     */
    private fun mapLocation(from: LocationZ?): Location? {
        return if (from != null) {
            val address = from.address
            val buildingName = from.buildingName
            val position = mapPosition(from.position)
            return Location(address = address, buildingName = buildingName, position = position)
        } else {
            null
        }
    }

    /**
     * Copies tooltip and url unchanged; neither value is checked for emptiness or format.
     */
    private fun mapMainImage(from: MainImageZ?): MainImage? {
        return if (from != null) {
            val tooltip = from.tooltip
            val url = from.url

            MainImage(tooltip = tooltip, url = url)
        } else {
            null
        }
    }

    /**
     * Keeps input order and duplicates, so each SubcategoryZ becomes exactly one Subcategory.
     * parentId is passed through without being compared to the enclosing category's catId.
     */
    private fun mapSubCategory(from: List<SubcategoryZ>?): List<Subcategory> {
        val subcategory = mutableListOf<Subcategory>()
        if (!from.isNullOrEmpty()) {
            for (attendanceSubCategoryIndex in from.indices) {
                val subCatName = from[attendanceSubCategoryIndex].subCatName
                val subCatId = from[attendanceSubCategoryIndex].subCatId
                val parentId = from[attendanceSubCategoryIndex].parentId

                subcategory.add(
                    Subcategory(
                        subCatName = subCatName,
                        subCatId = subCatId,
                        parentId = parentId
                    )
                )
            }
        }
        return subcategory
    }

    /**
     * Follows the same shape as mapSubCategory: order is preserved, null or empty input gives an
     * empty list, and fileSize and extension are copied as they are.
     */
    private fun mapAttachment(from: List<AttachmentZ>?): List<Attachment> {
        val structure = mutableListOf<Attachment>()
        if (!from.isNullOrEmpty()) {
            for (attendanceStructureIndex in from.indices) {
                val fileName = from[attendanceStructureIndex].fileName
                val extension = from[attendanceStructureIndex].extension
                val attachmentUrl = from[attendanceStructureIndex].attachmentUrl
                val fileSize = from[attendanceStructureIndex].fileSize

                structure.add(
                    Attachment(
                        fileName = fileName,
                        extension = extension,
                        fileSize = fileSize,
                        attachmentUrl = attachmentUrl,
                    )
                )
            }
        }
        return structure
    }

    /**
     * Uses forEach rather than an index loop, but keeps the same rules: one Social per SocialZ, in
     * order, and an empty list for null input.
     */
    private fun mapSocial(from: List<SocialZ>?): List<Social> {
        val structure = mutableListOf<Social>()
        if (!from.isNullOrEmpty()) {
            from.forEach {
                structure.add(
                    Social(
                        url = it.url,
                        image = it.image
                    )
                )
            }
        }
        return structure
    }

    /**
     * Builds the module's Gallery objects, which GalleryMapper can later turn into GalleryItem
     * values for the gallery component.
     */
    private fun mapGallery(from: List<GalleryZ>?): List<Gallery> {
        val structure = mutableListOf<Gallery>()
        if (!from.isNullOrEmpty()) {
            from.forEach {
                structure.add(
                    Gallery(
                        tooltip = it.tooltip,
                        url = it.url
                    )
                )
            }
        }
        return structure
    }

    /**
     * Latitude and longitude are passed positionally in that order. A missing PositionZ gives null
     * rather than a zero coordinate.
     */
    private fun mapPosition(from: PositionZ?): Position? {
        return if (from != null) Position(from.latitude, from.longitude) else null
    }

}
