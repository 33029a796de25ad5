/*
 * Stateless numeric helpers: rounding, conversions of length, pressure and temperature,
 * degree-based trigonometry, parity tests and an ad schedule check, each result depending only on
 * the arguments.
 */
package `in`.co.obtato.feelcom.support.math

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Mathematical Functions
 */

object FCMath {

    const val pi = 3.14159

    /**
     * Rounds half up from the exact binary value of the double, so 2.5 with zero places gives 3.0;
     * negative places throw.
     */
    fun round(value: Double, places: Int): Double {
        if (places < 0) throw IllegalArgumentException()

        val bigDecimal = BigDecimal(value).setScale(places, RoundingMode.HALF_UP)
        return bigDecimal.toDouble()
    }

    /**
     * Diameter in inches times 25.4 gives millimetres, then times 3.141 and the length gives mm²,
     * so 2 inch by 1000 mm gives 159562.8.
     */
    fun cylinderSurfaceArea( npdInch : Double, lengthMM : Double) : Double{
        return npdInch * 3.141 * 25.4 * lengthMM
    }

    fun isOdd(mNumber : Int) : Boolean{
       return (mNumber and 0x01) != 0
    }

    fun isDivisibleByThree(mNumber : Int) : Boolean{
        return (mNumber % 3 == 0)
    }

    fun ksitompa(ksi: Double): Double {
        return ksi * 6.89
    }

    fun degreeTan(degree: Double): Double {
        return Math.tan(Math.toRadians(degree))
    }

    fun degreeCos(degree: Double): Double {
        return Math.cos(Math.toRadians(degree))
    }

    /**
     * An unknown unit returns the length unchanged, and a null length throws at the final
     * assertion.
     */
    fun lengthToMM(lengthUnitString: String, mLength: Double?): Double {
        var lengthMM = mLength
        if (lengthUnitString == "Kilometers")
            lengthMM = lengthMM!! * 1000 * 1000
        if (lengthUnitString == "Meters")
            lengthMM = lengthMM!! * 1000
        if (lengthUnitString == "Miles")
            lengthMM = lengthMM!! * 1609344
        if (lengthUnitString == "Feet")
            lengthMM = lengthMM!! * 304.8
        if (lengthUnitString == "Inch")
            lengthMM = lengthMM!! * 25.4
        if (lengthUnitString == "Millimeters")
            lengthMM = lengthMM!! * 1

        return lengthMM!!
    }

    fun ctof (celcius : Double) : Double{
        return (celcius * 1.8) + 32
    }

    fun ftoc (fahrenheit : Double) : Double{
        return (fahrenheit - 32) / 1.8
    }

    /**
     * True for 1 and for every multiple of 4 from 4 to 72, so 5 and 76 give false.
     */
    fun interStitialAdTime(mNumber: Int) : Boolean{
        val intervalArray = intArrayOf(1, 4, 8, 12, 16, 20, 24, 28, 32, 36, 40, 44, 48, 52, 56, 60, 64, 68, 72)
        intervalArray.forEach { if(it == mNumber) return true }
        return false
    }
}
