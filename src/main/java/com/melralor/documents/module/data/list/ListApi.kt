/*
 * Describes the documents-list request to a MooApi base class: it gives the relative endpoint, the
 * kotlinx serializers for the wire model DataZ and the domain model DocumentsData, and a
 * DocumentsListDataMapper that turns the first into the second. The nested @Serializable classes
 * form a tree: DataZ holds optional category groups, each group holds its document entries, and an
 * optional filter block lists filter categories. The companion object builds the optional sourceId
 * parameter map and holds two JSON texts, one whose data object matches DataZ and one carrying an
 * error object. The first text is wrapped in each instance's MockResponse, and the companion's
 * strings are the only values all instances share.
 */
package com.melralor.documents.module.data.list

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.documents.module.data.DocumentsData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The type arguments pair DocumentsData, the model the rest of the module receives, with DataZ,
 * the model that mirrors the JSON. The mapper below is declared from DataZ to DocumentsData, so
 * all three must agree if either model type changes.
 */
class ListApi : MooApi<DocumentsData, ListApi.DataZ>() {
    /**
     * This is a getter, so each read calls DataZ.serializer() again rather than caching a value.
     * It must describe the same class that the mapper takes as input, or the decoded value will
     * not fit the mapper.
     */
    override val contract: KSerializer<DataZ>
        get() = DataZ.serializer()
    /**
     * This is also a getter, re-evaluated on every access. It supplies the serializer for the
     * mapped domain type, not for the JSON shape.
     */
    override val entity: KSerializer<DocumentsData>
        get() = DocumentsData.serializer()
    /**
     * This is a relative path with no leading slash and no query string. The optional sourceId is
     * carried separately in the map that setListParams returns. Changing this text changes only
     * the path, not the parameters.
     */
    override val endpoint: String
        get() = "documents/list"
    /**
     * Unlike the getters above, this is a stored property, so each ListApi instance creates one
     * DocumentsListDataMapper when it is constructed and reuses it.
     */
    override val mapper: Mapper<DataZ, DocumentsData> = DocumentsListDataMapper()

    /**
     * This is stored per instance and built from the companion's success JSON. Reading response
     * here forces the companion object to initialise first, so the string is always ready when the
     * instance is constructed.
     */
    override val mockResponse = MockResponse(response)

    /**
     * The companion's members belong to the class, not to any instance. Callers can build
     * parameters without a ListApi, and every instance reads the same JSON strings.
     */
    companion object {

        // Builds the parameter map for this request. A null sourceId gives an empty map. Any
        // non-null value is stored unchanged under the key "sourceId", with no trimming or blank
        // check. For example, setListParams("abc") returns a map with one entry, "sourceId" to
        // "abc", and setListParams(null) returns a map with no entries.
        fun setListParams(sourceId: String?): Map<String, Any> {
            // The map starts mutable so the optional entry can be added. It is returned typed as
            // read-only Map, so callers cannot add keys through that reference.
            val params = mutableMapOf<String, Any>()
            // The let block runs only when sourceId is non-null, and that is the only way a key
            // ever enters the map.
            sourceId?.let { params["sourceId"] = it }
            // A new map is made on each call, so callers never share or change each other's
            // parameters.
            return params
        }

        // This JSON text is wrapped in MockResponse above. Its "response" object holds a "data"
        // object whose keys, list and filterData, match DataZ exactly. Each element of list
        // matches ParentDocumentListZ, and each entry in its documentList matches DocumentListZ.
        // filterData is explicitly null, which the nullable FilterDataZ field accepts. The urlMode
        // values used are INTERNAL_BROWSER and EXTERNAL_BROWSER. Every entry includes iconUrl even
        // though that field has a default. trimIndent drops the blank first and last lines. It
        // removes no indentation here, because the opening brace sits in column zero, so the
        // common indent is zero.
        val response = """
{
   "response":{
      "data":{
         "list":[
            {
               "categoryName":"Instituto Demo",
               "categoryId":"UCaLsDPA1AQgSauqVKb4chiA",
               "documentList":[
                  {
                     "title":"Skill Education: Habilidades para toda la vida",
                     "description":"Con Skil Education en Prepa podrás cursar asignaturas que servirán para tu desarrollo académico y personal como: ...",
                     "publishedDate":"2022-11-10T22:43:27.000Z",
                     "urlMode":"INTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/r4BiI-LGIlg/default.jpg",
                     "url":"https://www.youtube.com/embed/r4BiI-LGIlg"
                  },
                  {
                     "title":"Buena Semana",
                     "description":"Aprovecha las promociones que tenemos para ti y continúa con tu crecimiento profesional. Conéctate y envíanos todas tus ...",
                     "publishedDate":"2022-11-10T18:36:11.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/69C0Upg4U8U/default_live.jpg",
                     "url":"https://www.youtube.com/embed/69C0Upg4U8U"
                  },
                  {
                     "title":"Ganadores Premio a la Innovación Tecnológica para el Desarrollo Social 2022",
                     "description":"Se galardonó a cinco proyectos de alto impacto social de diversas Universidades entre un total de 49 iniciativas que calificaron.",
                     "publishedDate":"2022-10-26T16:44:10.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/PEXUCJsbOf0/default.jpg",
                     "url":"https://www.youtube.com/embed/PEXUCJsbOf0"
                  },
                  {
                     "title":"¿Qué significa terminar tu licenciatura?",
                     "description":"Descubre de la mano de nuestros egresados la importancia de haber terminado sus estudios de licenciatura.",
                     "publishedDate":"2022-10-10T21:36:08.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/XOYDEepIG4Q/default.jpg",
                     "url":"https://www.youtube.com/embed/XOYDEepIG4Q"
                  },
                  {
                     "title":"¿Qué tan buena es Prepa?",
                     "description":"Tres graduados de la Prepa #Universitaria te cuentan su experiencia, conoce cómo encontraron su vocación, lo mejor de cursar ...",
                     "publishedDate":"2022-09-22T17:06:10.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/8j0V7xn5oHE/default.jpg",
                     "url":"https://www.youtube.com/embed/8j0V7xn5oHE"
                  },
                  {
                     "title":"¿Qué significa terminar una licenciatura ejecutiva?",
                     "description":"licenciaturasejecutivas Nuestros egresados de carreras ejecutivas nos cuentan cómo fue para ellos llevar al mismo tiempo ...",
                     "publishedDate":"2022-09-08T19:48:46.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/TVxEI6YrtzY/default.jpg",
                     "url":"https://www.youtube.com/embed/TVxEI6YrtzY"
                  },
                  {
                     "title":"¿Qué significa concluir una maestría con éxito?",
                     "description":"maestrías Nuestros egresados de maestrías comparten lo que representa para ellos el haber alcanzado esta meta profesional.",
                     "publishedDate":"2022-09-08T18:16:05.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/HuIZN-KX1p8/default.jpg",
                     "url":"https://www.youtube.com/embed/HuIZN-KX1p8"
                  },
                  {
                     "title":"¿Qué diferencia hay entre una licenciatura ejecutiva y una presencial?",
                     "description":"licenciaturasejecutivas Si eres un adulto trabajador y buscas retomar tus estudios, existen dos caminos que te llevarán hacia esa ...",
                     "publishedDate":"2022-08-23T22:34:38.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/sZltTJMYaGo/default.jpg",
                     "url":"https://www.youtube.com/embed/sZltTJMYaGo"
                  },
                  {
                     "title":"¿Cómo retomar tu carrera universitaria con éxito?",
                     "description":"licenciaturasenlínea #licenciaturasejecutivas Si buscas retomar tu licenciatura para mejorar tu vida profesional y personal, aquí te ...",
                     "publishedDate":"2022-08-10T17:36:17.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/Pip9i_7S8rw/default.jpg",
                     "url":"https://www.youtube.com/embed/Pip9i_7S8rw"
                  },
                  {
                     "title":"Conoce cómo funcionan nuestros simuladores de Ciencias de la Salud",
                     "description":"Contamos con tres pacientes-robots que nos ayudan a simular estados de enfermedad, emergencia o parto.",
                     "publishedDate":"2022-07-27T23:22:04.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/0ANlo2BMS7g/default.jpg",
                     "url":"https://www.youtube.com/embed/0ANlo2BMS7g"
                  },
                  {
                     "title":"¿Cómo la educación online te ayuda a seguir con tu preparación?",
                     "description":"licenciaturasenlinea La modalidad online facilita el acceso a la educación para todas las personas. Conoce el testimonio de ...",
                     "publishedDate":"2022-07-25T23:03:05.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/IsP7WCOzpR4/default.jpg",
                     "url":"https://www.youtube.com/embed/IsP7WCOzpR4"
                  },
                  {
                     "title":"Los beneficios de la terapia acuática en la Fisioterapia",
                     "description":"Conoce todo sobre una de las técnicas más utilizadas por los Fisioterapeutas, la terapia acuática. Ofrece muchos beneficios ...",
                     "publishedDate":"2022-07-19T17:44:27.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/iJZYJgu-zrU/default.jpg",
                     "url":"https://www.youtube.com/embed/iJZYJgu-zrU"
                  },
                  {
                     "title":"Instalaciones de la carrera en Cultura Física y Deportes",
                     "description":"Nuestra embajadora Lupita nos dará el recorrido por las instalaciones de la carrera en Cultura Física y Deportes.",
                     "publishedDate":"2022-07-19T01:55:23.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/mbRZ0mpJACM/default.jpg",
                     "url":"https://www.youtube.com/embed/mbRZ0mpJACM"
                  },
                  {
                     "title":"¿Sabías que existen ramas de la Fisioterapia?",
                     "description":"Estudiar Fisioterapia te abre muchas posibilidades para ejercer en el mundo laboral, ya que tiene ramas especializadas que son ...",
                     "publishedDate":"2022-07-06T22:10:16.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/1FFwgNYDjl4/default.jpg",
                     "url":"https://www.youtube.com/embed/1FFwgNYDjl4"
                  },
                  {
                     "title":"¿Qué maestría en línea estudiar para crecer profesionalmente?",
                     "description":"Conéctate a esta sesión con el \"Headhunter\" Tomás Ríos, partner para DHR Global, y conoce las maestrías que hoy en día te ...",
                     "publishedDate":"2022-07-05T12:04:12.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/M9kvUokQRTc/default.jpg",
                     "url":"https://www.youtube.com/embed/M9kvUokQRTc"
                  },
                  {
                     "title":"¿Cómo elegir una Licenciatura en Línea de calidad?",
                     "description":"licenciaturasenlinea Si buscas una carrera en línea que te garantice una educación de calidad, aquí te damos estos tips que te ...",
                     "publishedDate":"2022-06-21T21:33:21.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/PwhwcELvhN8/default.jpg",
                     "url":"https://www.youtube.com/embed/PwhwcELvhN8"
                  },
                  {
                     "title":"¿Qué carrera en línea elegir para crecer laboralmente?",
                     "description":"Quieres terminar o comenzar tu Licenciatura en Línea? Conoce de la mano de Lucía Herrera, especialista en adquisición de ...",
                     "publishedDate":"2022-06-21T11:59:41.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/ZPqdrH-hQJw/default.jpg",
                     "url":"https://www.youtube.com/embed/ZPqdrH-hQJw"
                  },
                  {
                     "title":"¿Qué hace un Ingeniero en Electrónica y Telecomunicaciones en TV Azteca?",
                     "description":"Quieres estudiar una Ingeniería en Electrónica y Telecomunicaciones? Dos ingenieros de #TVazteca te dan las razones por las ...",
                     "publishedDate":"2022-06-15T22:40:40.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/WDAkr4PP2qM/default.jpg",
                     "url":"https://www.youtube.com/embed/WDAkr4PP2qM"
                  },
                  {
                     "title":"¿Cómo aprobar el examen de admisión a la universidad?",
                     "description":"Estás por aplicar a la universidad que quieres? Te decimos los 10 mejores consejos para aprobar tu examen de admisión.",
                     "publishedDate":"2022-06-08T18:49:01.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/0GinJ-738nM/default.jpg",
                     "url":"https://www.youtube.com/embed/0GinJ-738nM"
                  },
                  {
                     "title":"Secretos de tiktokers para estudiar en COMIPEMS",
                     "description":"Dos tiktokers nos regalan los mejores secretos que los hicieron triunfar en sus #exámenes de admisión a la prepa. Si aún no has ...",
                     "publishedDate":"2022-05-30T17:46:18.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/Eaf7XqBN-3I/default.jpg",
                     "url":"https://www.youtube.com/embed/Eaf7XqBN-3I"
                  },
                  {
                     "title":"¿Cómo revalidar tu prepa?",
                     "description":"Sabías que es muy fácil revalidar tus estudios en México? Revalida tus materias de ciclos completados en la Prepa #UNAM o de ...",
                     "publishedDate":"2022-05-27T19:26:17.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/f1INpPXQMhY/default.jpg",
                     "url":"https://www.youtube.com/embed/f1INpPXQMhY"
                  },
                  {
                     "title":"Conéctate al mundo laboral con una Maestría en Línea",
                     "description":"Quienes estudian en línea desarrollan habilidades muy valoradas por reclutadores de personal de empresas nacionales e ...",
                     "publishedDate":"2022-05-24T12:09:32.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/HZ36NtHN6xw/default.jpg",
                     "url":"https://www.youtube.com/embed/HZ36NtHN6xw"
                  },
                  {
                     "title":"¿Qué hace un científico y en qué trabaja?",
                     "description":"Quieres saber cuál es el campo laboral de algunas de la carreras de ciencias mejor pagadas? Conoce en dónde trabajan los ...",
                     "publishedDate":"2022-05-19T19:04:07.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/iOZpuXcPeu0/default.jpg",
                     "url":"https://www.youtube.com/embed/iOZpuXcPeu0"
                  },
                  {
                     "title":"E-Learning: Desarrolla habilidades que te conectarán al mundo",
                     "description":"Quienes estudian en línea desarrollan habilidades muy valoradas por reclutadores de personal de empresas nacionales e ...",
                     "publishedDate":"2022-05-10T12:02:00.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/li_cPznXokM/default.jpg",
                     "url":"https://www.youtube.com/embed/li_cPznXokM"
                  },
                  {
                     "title":"Mitos y realidades de la Licenciatura en Nutrición",
                     "description":"Te gustaría estudiar la Licenciatura en Nutrición, pero aún tienes muchas dudas por lo que has escuchado acerca de la carrera y ...",
                     "publishedDate":"2022-05-04T08:01:40.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/-OQMLB7-gls/default.jpg",
                     "url":"https://www.youtube.com/embed/-OQMLB7-gls"
                  },
                  {
                     "title":"Crece en tu trabajo estudiando una Maestría Ejecutiva",
                     "description":"Las nuevas #MaestríasEjecutivas te ofrecen la oportunidad de alternar tu trabajo con tus estudios, conoce las ventajas ...",
                     "publishedDate":"2022-04-21T15:28:51.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/wRH61UhzcyE/default.jpg",
                     "url":"https://www.youtube.com/embed/wRH61UhzcyE"
                  },
                  {
                     "title":"¿Qué carreras en el área de ciencias?",
                     "description":"Amplía su oferta educativa para ofrecerte nuevas carreras en ciencias, como: Ingeniería en Ciencia de Datos ...",
                     "publishedDate":"2022-04-19T17:01:16.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/sIVHgW4Vaqw/default.jpg",
                     "url":"https://www.youtube.com/embed/sIVHgW4Vaqw"
                  },
                  {
                     "title":"Los beneficios de escoger bien una carrera universitaria",
                     "description":"Descubre de la mano de nuestra experta: Elena Vargas, coordinadora de CADE, las razones por las que elegir ...",
                     "publishedDate":"2022-04-12T12:00:01.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/2opFEth90cM/default.jpg",
                     "url":"https://www.youtube.com/embed/2opFEth90cM"
                  },
                  {
                     "title":"¿Qué carreras en ciencias de la salud?",
                     "description":"Salud Tú puedes cambiar el panorama de la salud en México. Conoce todas las carreras en Ciencias de la ...",
                     "publishedDate":"2022-04-08T20:56:30.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/7p0WyjpIf2k/default.jpg",
                     "url":"https://www.youtube.com/embed/7p0WyjpIf2k"
                  },
                  {
                     "title":"Las 10 verdades sobre elegir la carrera correcta",
                     "description":"Rodrigo Salas, fundador del proyecto Top Student, nos platica sobre los 10 puntos que debemos de considerar para elegir bien ...",
                     "publishedDate":"2022-04-08T13:00:11.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/lJ5ksSJ_oNg/default.jpg",
                     "url":"https://www.youtube.com/embed/lJ5ksSJ_oNg"
                  },
                  {
                     "title":"¿Por qué estudiar tu licenciatura en Ciencias de la Salud?",
                     "description":"Te decimos las 5 razones por las que estudiar tu licenciatura en Ciencias de la Salud es tu mejor opción. Calcula ...",
                     "publishedDate":"2022-04-07T20:04:24.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/Kgyfkvd4zW0/default.jpg",
                     "url":"https://www.youtube.com/embed/Kgyfkvd4zW0"
                  },
                  {
                     "title":"¿Cómo elegir bien una carrera? Valeria, Orientación es Vocación",
                     "description":"Valeria, fundadora del canal de Youtube: @Orientación Es vocación Orientación es Vocación, nos da las claves para elegir ...",
                     "publishedDate":"2022-04-06T22:00:28.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/EOY9uwb9-Lo/default.jpg",
                     "url":"https://www.youtube.com/embed/EOY9uwb9-Lo"
                  },
                  {
                     "title":"Los mejores consejos para elegir bien tu carrera",
                     "description":"Conéctate a este Live, y conoce de la mano de Valeria, influencer y creadora del canal de YouTube: Orientación es Vocación, ...",
                     "publishedDate":"2022-04-06T05:07:21.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/1LgfIK6jUSU/default.jpg",
                     "url":"https://www.youtube.com/embed/1LgfIK6jUSU"
                  },
                  {
                     "title":"Podcast; Mujeres, mujeres que inspiran",
                     "description":"DíaInternacionalDeLaMujer #8M Entrevistamos a mujeres que lideran áreas importantes y estratégicas de nuestra ...",
                     "publishedDate":"2022-03-22T19:54:14.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/6WEwN97VkCs/default.jpg",
                     "url":"https://www.youtube.com/embed/6WEwN97VkCs"
                  },
                  {
                     "title":"¿Qué es la equidad de género?",
                     "description":"En cooperación con El DIIGE de la BUAP, la maestra Irene Castillo nos responde la pregunta: ¿Qué es la equidad de género ...",
                     "publishedDate":"2022-03-11T15:00:10.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/LRNVftLqqng/default.jpg",
                     "url":"https://www.youtube.com/embed/LRNVftLqqng"
                  },
                  {
                     "title":"Educación en línea para impulsar la equidad de género",
                     "description":"Conoce cómo la educación en línea ha permitido a las mujeres tener acceso al conocimiento y a crecer profesionalmente con ...",
                     "publishedDate":"2022-03-11T13:32:42.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/aUco-t4n3Hg/default.jpg",
                     "url":"https://www.youtube.com/embed/aUco-t4n3Hg"
                  },
                  {
                     "title":"Conferencia ¿Cómo ser tú? con Daniela &quot;La Estrella&quot;",
                     "description":"No te pierdas la charla motivacional que tuvimos con Daniela \"La Estrella\" sobre equidad de género. La futbolista y escritora de ...",
                     "publishedDate":"2022-03-09T05:29:43.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/VTELRU8DCTI/default.jpg",
                     "url":"https://www.youtube.com/embed/VTELRU8DCTI"
                  },
                  {
                     "title":"El rol de las mujeres en el trabajo del futuro",
                     "description":"Conéctate a esta sesión y platica con la Licenciada Beatriz Molina Ortega, egresada y Directora de Recursos ...",
                     "publishedDate":"2022-03-08T13:05:58.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/yzn87fSmn8I/default.jpg",
                     "url":"https://www.youtube.com/embed/yzn87fSmn8I"
                  },
                  {
                     "title":"Integridad Académica",
                     "description":"En esta exposición, el Dr. Sergio Campos, Rector Institucional, nos clarifica la importancia de la Integridad ...",
                     "publishedDate":"2022-03-07T22:13:26.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/iGK_ditqQpc/default.jpg",
                     "url":"https://www.youtube.com/embed/iGK_ditqQpc"
                  },
                  {
                     "title":"6 mitos a derribar sobre estudiar una licenciatura en linea",
                     "description":"Estudiar una #licenciaturaenlínea ofrece importantes ventajas para tu crecimiento profesional, sin embargo, existen mitos ...",
                     "publishedDate":"2022-02-02T18:20:39.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/XrUbcjDdrfI/default.jpg",
                     "url":"https://www.youtube.com/embed/XrUbcjDdrfI"
                  },
                  {
                     "title":"Descubre qué es la Carrera de Químico Farmacéutico Biólogo",
                     "description":"Qué aprenderás en la #licenciaturaenquimicofarmaceuticobiologo? Te detallamos el campo laboral del ...",
                     "publishedDate":"2022-01-31T22:21:33.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/Sqhxs9GKMx0/default.jpg",
                     "url":"https://www.youtube.com/embed/Sqhxs9GKMx0"
                  },
                  {
                     "title":"Descarga de libros",
                     "description":"En este tutorial podrás conocer el paso a paso sobre la descarga de libros de la Biblioteca Virtual, te compartimos el link de ...",
                     "publishedDate":"2022-01-19T01:11:44.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/-UexwEktnLk/default.jpg",
                     "url":"https://www.youtube.com/embed/-UexwEktnLk"
                  },
                  {
                     "title":"La importancia de la libertad financiera desde la universidad",
                     "description":"Conéctate a esta sesión y descubre la importancia de tener libertad financiera desde la universidad con la ayuda y consejos de ...",
                     "publishedDate":"2022-01-14T11:58:22.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/r84UE2r2BJ0/default.jpg",
                     "url":"https://www.youtube.com/embed/r84UE2r2BJ0"
                  },
                  {
                     "title":"Así revalidé mis estudios",
                     "description":"Conoce el testimonio de Martín Aguilar, un egresado que logró concluir sus estudios gracias al plan de ...",
                     "publishedDate":"2022-01-12T17:32:59.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/UST2QzmouBs/default.jpg",
                     "url":"https://www.youtube.com/embed/UST2QzmouBs"
                  },
                  {
                     "title":"Ingreso a Biblioteca Virtual_2022",
                     "description":"Bienvenido!, en este video podrás conocer el paso a paso de cómo poder ingresar a la Biblioteca Virtual paso a paso. Recuerda ...",
                     "publishedDate":"2022-01-06T12:35:01.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/PZJyPSB4zaI/default.jpg",
                     "url":"https://www.youtube.com/embed/PZJyPSB4zaI"
                  },
                  {
                     "title":"¿Cómo una Licenciatura Ejecutiva cambia tu vida?",
                     "description":"LicenciaturasEjecutivas Conoce las razones que llevaron a estos egresados a estudiar una Licenciatura Ejecutiva ...",
                     "publishedDate":"2021-12-16T19:16:03.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/YCULDcVUkLQ/default.jpg",
                     "url":"https://www.youtube.com/embed/YCULDcVUkLQ"
                  },
                  {
                     "title":"Concurso de estudiantes de Gastronomía",
                     "description":"La gran final del Concurso de Gastronomía está por comenzar! Tendremos la participación de los estudiantes de la ...",
                     "publishedDate":"2021-12-09T16:00:12.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/mzy5fXOFCIo/default.jpg",
                     "url":"https://www.youtube.com/embed/mzy5fXOFCIo"
                  },
                  {
                     "title":"¿Por qué importa tener un título universitario en el trabajo?",
                     "description":"Titulación Si estás por terminar tu carrera, no dejes para después tu proceso de titulación. Conoce las ventajas de contar con un ...",
                     "publishedDate":"2021-12-08T22:03:20.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/w34piEEwfAo/default.jpg",
                     "url":"https://www.youtube.com/embed/w34piEEwfAo"
                  },
                  {
                     "title":"¿Cuánto cuesta estudiar en Prepa?",
                     "description":"Jorge Navarro, Nuestro embajador, nos dice cuánto cuesta estudiar, y nos platica la historia de ...",
                     "publishedDate":"2021-12-08T16:34:00.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/yi8lu7qHswc/default.jpg",
                     "url":"https://www.youtube.com/embed/yi8lu7qHswc"
                  },
                  {
                     "title":"Telemedicina: Desafíos y alternativas de la práctica médica",
                     "description":"El Centro de Opinión Pública realizó un estudio que permitirá conocer los retos que la práctica médica ha ...",
                     "publishedDate":"2021-11-26T12:03:37.000Z",
                     "urlMode":"EXTERNAL_BROWSER",
                     "iconUrl":"https://i.ytimg.com/vi/ystI9fu2ydk/default.jpg",
                     "url":"https://www.youtube.com/embed/ystI9fu2ydk"
                  }
               ]
            }
         ],
         "filterData":null
      }
   }
}
""".trimIndent()

        // This is a second JSON text in which "response" carries an "error" object instead of
        // "data". Its code is a JSON string, not a number. Here trimIndent does remove the shared
        // leading spaces, because every line is indented by the same amount. Nothing in this code
        // path maps the error object into DataZ.
        val errorResponse = """
            {
               "response":{
                  "error":{
                     "code":"503",
                     "message":"En caso de tener alguna duda o comentario sobre el uso de la app, contacta al equipo de soporte al correo soporte@app.example"
                  }
               }
            }
        """.trimIndent()
    }

    /**
     * This is the wire shape of the data object. With default Json settings both keys must be
     * present, but either may be null. list is a var, so code holding a DataZ can replace the
     * whole list reference after decoding. Because this is a data class, equality, copy and
     * toString are based on both fields.
     */
    @Serializable
    data class DataZ(
        var list: List<ParentDocumentListZ>?,
        val filterData: FilterDataZ?
    )

    /**
     * This is one category group, holding its id, its display name and its documents. All three
     * fields are non-null with no defaults, so a group missing any key, or with a null value,
     * fails to decode. An empty documentList is still accepted.
     */
    @Serializable
    data class ParentDocumentListZ(
        val categoryId: String,
        val categoryName: String,
        val documentList: List<DocumentListZ>
    )

    /**
     * This is one document entry. title, publishedDate, urlMode and url must be present and
     * non-null. description must be present under default Json settings but may be null. iconUrl
     * may be left out entirely because it defaults to null. publishedDate and urlMode are kept as
     * raw strings, so no date parsing or mode checking happens here. This is a plain class, not a
     * data class, so two entries compare equal only if they are the same object.
     */
    @Serializable
    class DocumentListZ(
        val title: String,
        val description: String?,
        val publishedDate: String,
        val urlMode: String,
        val url: String,
        val iconUrl: String? = null
    )

    /**
     * This is the optional filter block: a title and the categories that can be chosen. Both are
     * required and non-null whenever the block itself is present. As a plain class, it compares by
     * identity and has no generated copy or toString.
     */
    @Serializable
    class FilterDataZ(
        val title: String,
        val categoryList: List<FilterItemZ>
    )

    /**
     * This is one filter category. categoryName and categoryId are required. colorCode must be
     * present under default Json settings but may be null. As a data class, two items with equal
     * fields are equal, so duplicate entries in a categoryList cannot be told apart by value.
     */
    @Serializable
    data class FilterItemZ(val categoryName: String, val colorCode: String?, val categoryId: String)
}
