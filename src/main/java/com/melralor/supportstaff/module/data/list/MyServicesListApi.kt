/*
 * Describes the staff "my services" list endpoint: four overrides give the endpoint path, the
 * serializers for the wire contract (DataZ) and the domain entity (MyServiceListData), and a
 * mapper between them, all supplied to the MooApi base. The nested serializable classes mirror the
 * payload: DataZ holds the service categories (each ServiceListZ carrying its SubListZ items) and
 * a FilterDataZ of category filter entries. The companion builds the request parameter map, and
 * mockResponse wraps the editable response string so a canned payload can stand in for the
 * network.
 */
package com.melralor.supportstaff.module.data.list

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.supportstaff.module.data.MyServiceListData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The type arguments are the domain entity first and the wire contract second, matching the
 * entity/contract serializers and the Mapper<DataZ, MyServiceListData> below.
 */
class MyServicesListApi : MooApi<MyServiceListData, MyServicesListApi.DataZ>() {
    /**
     * Relative path with no leading slash or query string; request parameters come separately from
     * setListParams.
     */
    override val endpoint: String = "staff/myservices/list"

    override val entity: KSerializer<MyServiceListData> = MyServiceListData.serializer()

    /**
     * Converts the decoded DataZ contract into the MyServiceListData entity. A new mapper instance
     * is created for each MyServicesListApi instance.
     */
    override val mapper: Mapper<DataZ, MyServiceListData> = MyServicesListDataMapper()

    /**
     * Decodes into DataZ, so the nested "response"/"data" wrappers seen in the sample payload are
     * not part of this contract.
     */
    override val contract: KSerializer<DataZ> = DataZ.serializer()

    /**
     * Sample payload served as the mocked API response
     */
    var response = "{\"response\":{\"data\":{\"serviceList\":[{\"list\":[{\"imageUrl\":\"https://assets.example/services-uploads/test-data3-1602240576.jpg\",\"urlMode\":\"EXTERNAL_BROWSER\",\"createdDate\":\"2020-10-09T10:49:21.000Z\",\"endDate\":\"2020-10-11T10:50:21.000Z\",\"description\":\"fhvkj\",\"position\":1,\"serviceUrl\":\"https://www.google.com\",\"serviceTitle\":\"test data3\",\"startDate\":\"2020-10-10T10:49:21.000Z\",\"serviceName\":\"demo\"},{\"imageUrl\":\"https://assets.example/services-uploads/test-data-1-1602238502.jpg\",\"urlMode\":\"EXTERNAL_BROWSER\",\"createdDate\":\"2020-10-09T10:14:40.000Z\",\"endDate\":\"2020-10-04T10:15:40.000Z\",\"description\":\"checkk\",\"position\":2,\"serviceUrl\":\"https://www.google.com\",\"serviceTitle\":\"test data 1\",\"startDate\":\"2020-09-30T10:14:40.000Z\",\"serviceName\":\"demo\"},{\"imageUrl\":\"https://assets.example/services-uploads/test-data-1602238386.jpg\",\"urlMode\":\"EXTERNAL_BROWSER\",\"createdDate\":\"2020-10-09T10:12:47.000Z\",\"endDate\":\"2020-10-14T10:13:47.000Z\",\"description\":\"check it\",\"position\":3,\"serviceUrl\":\"https://www.google.com\",\"serviceTitle\":\"test data\",\"startDate\":\"2020-10-11T10:12:47.000Z\",\"serviceName\":\"demo\"},{\"imageUrl\":\"https://assets.example/services-uploads/demo-test-data-1602238348.jpg\",\"urlMode\":\"EXTERNAL_BROWSER\",\"createdDate\":\"2020-10-09T10:12:12.000Z\",\"endDate\":\"2020-10-30T10:13:12.000Z\",\"description\":\"check data\",\"position\":4,\"serviceUrl\":\"https://www.google.com\",\"serviceTitle\":\"demo test data\",\"startDate\":\"2020-10-09T10:12:12.000Z\",\"serviceName\":\"demo\"}],\"name\":\"demo\",\"categoryId\":\"5f8037598d08f352e620b26d\"},{\"list\":[{\"imageUrl\":\"https://assets.example/services-uploads/mediateca-1601331715.png\",\"urlMode\":\"EXTERNAL_BROWSER\",\"createdDate\":\"2020-09-28T22:21:25.000Z\",\"endDate\":\"2019-12-31T22:22:25.000Z\",\"description\":\"Acceso a mediateca\",\"position\":5,\"serviceUrl\":\"https://www3.school.example/mediateca/\",\"serviceTitle\":\"Mediateca\",\"startDate\":\"2019-09-28T22:21:25.000Z\",\"serviceName\":\"Servicios al Estudiante\"},{\"imageUrl\":\"https://assets.example/services-uploads/evaluacion-1601331649.png\",\"urlMode\":\"EXTERNAL_BROWSER\",\"createdDate\":\"2020-09-28T22:08:49.000Z\",\"endDate\":\"2020-10-08T22:09:49.000Z\",\"description\":\"Acceso a Evaluaciones a Profesores\",\"position\":6,\"serviceUrl\":\"https://evaluacion.school.example/\",\"serviceTitle\":\"Evaluación\",\"startDate\":\"2020-10-06T22:08:49.000Z\",\"serviceName\":\"Servicios al Estudiante\"},{\"imageUrl\":\"https://assets.example/services-uploads/brightspace-1601330839.png\",\"urlMode\":\"EXTERNAL_BROWSER\",\"createdDate\":\"2020-09-28T22:06:46.000Z\",\"endDate\":\"2020-09-29T22:08:07.000Z\",\"description\":\"Acceso a LMS Brightspace\",\"position\":7,\"serviceUrl\":\"https://lms.school.example\",\"serviceTitle\":\"Brightspace\",\"startDate\":\"2020-09-24T22:06:46.000Z\",\"serviceName\":\"Servicios al Estudiante\"}],\"name\":\"Servicios al Estudiante\",\"categoryId\":\"5f725e249430d43f1c5c1923\"}],\"filterData\":{\"title\":\"Categoría\",\"categoryList\":[{\"colorCode\":\"\",\"categoryName\":\"demo\",\"categoryId\":\"5f8037598d08f352e620b26d\"},{\"colorCode\":\"\",\"categoryName\":\"Servicios al Estudiante\",\"categoryId\":\"5f725e249430d43f1c5c1923\"}]}}}}"

    companion object {
        /**
         * set list params
         */
        fun setListParams(supportToken: String, sourceId: String): Map<String, Any> {
            // Both values are non-null Strings, so the map always holds exactly these two keys;
            // with empty arguments the keys are still present with empty values.
            val map = mutableMapOf<String, Any>()
            map["supportToken"] = supportToken
            map["sourceId"] = sourceId
            return map
        }
    }
    /**
     * Wraps [response] in a [MockResponse]
     */
    override val mockResponse: MockResponse get() {
        // A getter rather than a stored value, so each read builds a new MockResponse from the
        // current response string, and reassigning response changes later mocks.
        return MockResponse(response)
    }

    /**
     * categoryId is required while name and list may be null; with kotlinx.serialization, a
     * missing non-null field without a default fails decoding.
     */
    @Serializable
    data class ServiceListZ(
        var name: String?, var categoryId: String,
        var list: List<SubListZ>?)

    /**
     * Every field is non-null with no default, so each list item must carry all ten keys for
     * decoding to succeed.
     */
    @Serializable
    data class SubListZ(
        var urlMode: String, var imageUrl: String,
        var createdDate: String, var endDate: String, var description: String,
        var position: String, var serviceTitle: String, var serviceUrl: String,
        var startDate: String, var serviceName: String)

    /**
     * serviceList may be null, but filterData has no default, so a payload without filterData
     * fails to decode.
     */
    @Serializable
    data class DataZ(var serviceList: List<ServiceListZ>?, val filterData: FilterDataZ)

    /**
     * Plain class, not data, so it has no generated equals, hashCode or copy, unlike its siblings.
     */
    @Serializable
    class FilterDataZ(val title: String,
                      val categoryList:List<FilterItemZ>)


    /**
     * colorCode is nullable, and the sample payload sends it as an empty string.
     */
    @Serializable
    data class FilterItemZ(val categoryName:String,
        val categoryId:String, val colorCode: String?)
}
