/*
 * Stateless piping calculations: temperature and length conversions, pipe surface area,
 * wall-thickness and pressure formulas, a weld strength factor and an insulation-thickness chart.
 * The object holds no state, so calls can come in any order. No function checks units, so the
 * arguments must already share one unit system.
 */
package `in`.co.obtato.piping.calculators

import java.math.BigDecimal
import java.math.RoundingMode

object PipingFunctions {

    /**
     * BigDecimal(Double) keeps the exact binary value of the double, so round(1.005, 2) gives 1.0
     * because the stored double lies just below 1.005. A negative places value throws an
     * IllegalArgumentException with no message.
     */
    fun round(value: Double, places: Int): Double {
        if (places < 0) {
            throw IllegalArgumentException()
        }
        var bd = BigDecimal(value)
        bd = bd.setScale(places, RoundingMode.HALF_UP)
        return bd.toDouble()
    }

    /**
     * Inverse of ctof: 212 gives (212 - 32) / 1.8 = 100.
     */
    fun ftoc(fahrenheit: Double): Double {
        return (fahrenheit - 32) / 1.8
    }

    fun ctof(celcius: Double): Double {
        return celcius * 1.8 + 32
    }

    /**
     * Matches unit names exactly and case-sensitively. Any other string returns the value
     * unchanged, and a null length throws at the first !! reached, including the one at the
     * return. Example: "Feet" with 2.0 gives 609.6.
     */
    fun lengthToMM(lengthUnitString: String, length: Double?): Double {
        var lengthMM = length

        if (lengthUnitString == "Kilometers") {
            lengthMM = lengthMM!! * 1000 * 1000
        }

        if (lengthUnitString == "Meters") {
            lengthMM = lengthMM!! * 1000
        }

        if (lengthUnitString == "Miles") {
            lengthMM = lengthMM!! * 1609344
        }

        if (lengthUnitString == "Feet") {
            lengthMM = lengthMM!! * 304.8
        }

        if (lengthUnitString == "Inch") {
            lengthMM = lengthMM!! * 25.4
        }

        if (lengthUnitString == "Millimeters") {
            lengthMM = lengthMM!! * 1
        }

        return lengthMM!!
    }

    fun pipeSurfaceArea(npdInch: Double, lengthMM: Double): Double {
        // npdInch is taken as the diameter, with pi as 3.141, and the result is in square
        // millimetres. A 2 inch pipe over 1000 mm gives 2 * 3.141 * 25.4 * 1000 = 159562.8.
        return npdInch * 3.141 * 25.4 * lengthMM
    }

    fun allowable_internal_design_pressure(effective_thickness: Double, allowable_stress: Double, quality_factor: Double, weld_joint_factor: Double, pipe_od: Double, coefficient_y: Double): Double {

        // Computes 2·S·E·W·t / (D − 2·t·Y), and the result is in the unit of allowable_stress.
        // With S 138, E and W 1, t 5, D 100 and Y 0.4, it gives 1380 / 96 = 14.375.
        val allowable_internal_design_pressure = allowable_stress * 2 * effective_thickness * quality_factor * weld_joint_factor / (pipe_od - 2 * effective_thickness * coefficient_y)
        return allowable_internal_design_pressure
    }

    fun weld_joint_strength_reduction_factor(celcius: Double): Double {
        var weld_joint_strength_reduction_factor = 1.0
        // Above 510.01 the factor falls by (celcius − 510) / 610. So 815 gives 1 − 305/610 = 0.5,
        // and any value above 1120 gives a negative factor.
        if (celcius < 510.01) {
            weld_joint_strength_reduction_factor = 1.0
        } else {
            val first = 1.0
            val second = (celcius - 510) / (1110 - 500)

            weld_joint_strength_reduction_factor = first - second
        }
        return weld_joint_strength_reduction_factor
    }

    fun effective_thickness(selected_thickness: Double, mill_tolerence: Double, corrosion_allowance: Double, threading_depth: Double): Double {
        // mill_tolerence is a percentage taken off the nominal wall before the allowances are
        // subtracted. A wall of 10 at 12.5 with corrosion 1.5 and no threading gives 8.75 − 1.5 =
        // 7.25.
        val effective_thickness = selected_thickness * (100 - mill_tolerence) / 100 - corrosion_allowance - threading_depth
        return effective_thickness
    }

    // Piping Insulation Thickness Related Functions

    fun insThicknessFromChart(npd: Double, temp: Double): Int {
        // The bands are tested in order and the first match returns. Any temp above 500, and any
        // npd above 4 and below 8 other than exactly 6.0, falls through to 0.
        if (npd < 2) {
            if (temp <= 100) {
                return 25
            } else if (temp <= 200) {
                return 40
            } else if (temp <= 300) {
                return 50
            } else if (temp <= 400) {
                return 75
            } else if (temp <= 500) {
                return 90
            }
        }
        if (npd <= 4) {
            if (temp <= 70) {
                return 25
            } else if (temp <= 100) {
                return 40
            } else if (temp <= 200) {
                return 50
            } else if (temp <= 300) {
                return 75
            } else if (temp <= 400) {
                return 100
            } else if (temp <= 500) {
                return 120
            }
        }
        if (npd == 6.0) {
            if (temp <= 70) {
                return 25
            } else if (temp <= 100) {
                return 40
            } else if (temp <= 200) {
                return 65
            } else if (temp <= 300) {
                return 75
            } else if (temp <= 400) {
                return 115
            } else if (temp <= 500) {
                return 140
            }
        }
        if (npd >= 8) {
            if (temp <= 70) {
                return 40
            } else if (temp <= 100) {
                return 40
            } else if (temp <= 200) {
                return 80
            } else if (temp <= 300) {
                return 100
            } else if (temp <= 400) {
                return 145
            } else if (temp <= 500) {
                return 170
            }
        }
        return 0
    }

    fun ksitompa(ksi: Double): Double {
        // Uses 6.89 MPa per ksi, so 20 ksi gives 137.8.
        return ksi * 6.89
    }

}
