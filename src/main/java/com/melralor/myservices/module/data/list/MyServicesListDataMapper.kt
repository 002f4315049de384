/*
 * Converts the service-list API response into MyServiceListData. Each service group and its nested
 * entries are copied field by field into UI data types, and the filter block becomes FilterData.
 * mapFrom calls the private helpers top-down, and they keep the source order. A null list becomes
 * an empty list, while a null filter block stays null.
 */
package com.melralor.myservices.module.data.list

import com.melralor.core.ui.components.filter.FilterData
import com.melralor.core.ui.components.filter.FilterItem
import com.melralor.core.utils.Mapper
import com.melralor.myservices.module.data.MyServiceListData
import com.melralor.myservices.module.data.ServiceList
import com.melralor.myservices.module.data.SubList

internal class MyServicesListDataMapper : Mapper<ListApi.DataZ, MyServiceListData>() {
    override fun mapFrom(from: ListApi.DataZ): MyServiceListData {
        return MyServiceListData(
            serviceList = mapServiceList(from.serviceList),
            filterData = mapFilterData(from.filterData)
        )
    }

    private fun mapServiceList(from: List<ListApi.ServiceListZ>?): List<ServiceList> {
        val data = mutableListOf<ServiceList>()
        // A null input skips the loop, so the caller gets an empty list, never null.
        from?.let { serviceList ->
            for (i in serviceList.indices) {
                data.add(
                    ServiceList(
                        name = serviceList[i].name,
                        categoryId = serviceList[i].categoryId,
                        list = mapSubList(serviceList[i].list)
                    )
                )
            }
        }
        return data
    }

    private fun mapSubList(from: List<ListApi.SubListZ>?): List<SubList> {
        val dataMapped = mutableListOf<SubList>()
        from?.let { data ->
            for (i in data.indices) {
                // Every field is copied one to one with no conversion or defaulting.
                val subListDetailMapped = SubList(
                    id = data[i].id,
                    urlMode = data[i].urlMode,
                    imageUrl = data[i].imageUrl,
                    bgImageUrl = data[i].bgImageUrl,
                    createdDate = data[i].createdDate,
                    endDate = data[i].endDate,
                    description = data[i].description,
                    position = data[i].position,
                    serviceTitle = data[i].serviceTitle,
                    serviceUrl = data[i].serviceUrl,
                    serviceHtml = data[i].serviceHtml,
                    startDate = data[i].startDate,
                    serviceName = data[i].serviceName
                )
                dataMapped.add(subListDetailMapped)
            }
        }
        return dataMapped
    }

    private fun mapFilterData(from: ListApi.FilterDataZ?): FilterData? {
        // A missing filter block yields null; when it is present, categoryList is read without a
        // null check.
        return from?.let {
            FilterData(
                title = from.title,
                filters = mapFilterListItem(from.categoryList)
            )
        }
    }

    private fun mapFilterListItem(from: List<ListApi.FilterItemZ>): MutableList<FilterItem> {
        val data = mutableListOf<FilterItem>()
        from.forEach {
            data.add(mapFilterItem(it))
        }
        return data
    }

    private fun mapFilterItem(from: ListApi.FilterItemZ): FilterItem {
        // Every mapped category starts with isSelected set to true.
        return FilterItem(
            name = from.categoryName,
            id = from.categoryId,
            color = from.colorCode,
            isSelected = true
        )
    }
}
