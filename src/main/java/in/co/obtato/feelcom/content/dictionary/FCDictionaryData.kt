package `in`.co.obtato.feelcom.content.dictionary

/**
 * The letters of the dictionary grid (each equals piping_dictionary.letter), the letter chosen
 * there and the term chosen in its list.
 */
object FCDictionaryData {
    val alphabets = arrayOf("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
        "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z")
    var currentAlphabet = "A"
    var currentTermSelectionIndex = 0
}
