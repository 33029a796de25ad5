/*
 * Declares an empty class with no fields, methods or constructor logic.
 */
package `in`.co.obtato.piping.formulas

class DummySupports {

}
