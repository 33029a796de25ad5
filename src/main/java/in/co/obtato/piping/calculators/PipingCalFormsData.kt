package `in`.co.obtato.piping.calculators

/**
 * The last entries of the pressure and thickness calculator forms, kept while the process lives so
 * a form shows them again when it is reopened.
 */
object PipingCalFormsData {
    var adpcFormStatus: ADPCFormStatus? = null
    var pwtcFormStatus: PWTCFormStatus? = null
}

// Allowable pressure form: spinner selections (SSI) and typed values.
class ADPCFormStatus {
    var mocSSI = 0
    var npdSSI = 0
    var constructionSSI = 0
    var dtUnitSSI = 0
    var caUnitSSI = 0
    var maUnitSSI = 0
    var dtValue = ""
    var caValue = ""
    var maValue = ""
    var mtValue = ""
}

// Pipe wall thickness form: spinner selections (SSI) and typed values.
class PWTCFormStatus {
    var mocSSI = 0
    var npdSSI = 0
    var constructionSSI = 0
    var dtUnitSSI = 0
    var dpUnitSSI = 0
    var caUnitSSI = 0
    var maUnitSSI = 0
    var mtValue = ""
    var dtValue = ""
    var dpValue = ""
    var caValue = ""
    var maValue = ""
}
