/*
 * Stateless helpers for piping calculations: unit conversions, rounding, a wall-thickness and
 * design-pressure pair, a weld strength reduction factor, surface area and an insulation thickness
 * lookup. effective_thickness produces the thickness that allowable_internal_design_pressure takes
 * as its first argument. The other helpers stand alone and keep no shared state.
 */
package `in`.co.obtato.piping.functions

import java.math.BigDecimal
import java.math.RoundingMode

object PipingFunctions {
    /**
     * Rounds half up at the given number of decimal places, so 2.345 with 1 place gives 2.3.
     */
    fun round(value: Double, places: Int): Double {
        require(places >= 0)
        var bd: BigDecimal = BigDecimal(value)
        bd = bd.setScale(places, RoundingMode.HALF_UP)
        return bd.toDouble()
    }
    /**
     * Only one branch can match, since the unit names differ. An unknown unit returns the value
     * unchanged. A null length throws NullPointerException through !!.
     */
    fun lengthToMM(lengthUnitString: String, mLength: Double?): Double {
        var mLength: Double? = mLength
        if (lengthUnitString == "Kilometers") mLength = mLength!! * 1000 * 1000
        if (lengthUnitString == "Meters") mLength = mLength!! * 1000
        if (lengthUnitString == "Miles") mLength = mLength!! * 1609344
        if (lengthUnitString == "Feet") mLength = mLength!! * 304.8
        if (lengthUnitString == "Inch") mLength = mLength!! * 25.4
        if (lengthUnitString == "Millimeters") mLength = mLength!! * 1
        return mLength!!
    }
    /**
     * Computes 2·S·t·E·W / (D − 2·t·Y). For example, t=5, S=100, E=W=1, D=100 and Y=0.4 give
     * 1000/96 ≈ 10.42.
     */
    fun allowable_internal_design_pressure(effective_thickness: Double, allowable_stress: Double, quality_factor: Double, weld_joint_factor: Double, pipe_od: Double, coefficient_y: Double): Double {
        val top: Double = 2.0 * effective_thickness
        return (allowable_stress * top * quality_factor * weld_joint_factor) / (pipe_od - top * coefficient_y)
    }
    fun ctof(celcius: Double): Double {
        return celcius * 1.8 + 32
    }
    /**
     * Mill tolerance is taken as a percent of the selected thickness. For example, 10 with 12.5%,
     * a corrosion allowance of 1 and no threading gives 8.75 − 1 = 7.75.
     */
    fun effective_thickness(selected_thickness: Double, mill_tolerence: Double, corrosion_allowance: Double, threading_depth: Double): Double {
        val a = 100.0
        return selected_thickness * (a - mill_tolerence) / a - corrosion_allowance - threading_depth
    }
    fun ftoc(fahrenheit: Double): Double {
        return (fahrenheit - 32) / 1.8
    }

    // Returns 0 when no chart entry matches the size and temperature.
    fun insThicknessFromChart(npd:Double, temp:Double):Int{

        val maxTemp=temp
        val dsi=npd

        // The size blocks are tested in order, and a block with no matching temperature falls
        // through to the next. For example, npd 1.5 at 450 returns 90, but at 600 it passes the
        // 2.0 block and the 4.0 block and reaches 0. npd 3 at 150 skips the first block and
        // returns 50.
        run {
            if (dsi < 2.0) {
                if(maxTemp<=100) return 25
                if (maxTemp<=200) return 40
                if (maxTemp<=300) return 50
                if (maxTemp<=400) return 75
                if (maxTemp<=500) return 90
            }
        }
        run {
            if (dsi <= 4.0) {
                if(maxTemp<=70) return 25
                if (maxTemp<=100) return 40
                if (maxTemp<=200) return 50
                if (maxTemp<=300) return 75
                if (maxTemp<=400) return 100
                if (maxTemp<=500) return 120
            }
        }
        run {
            if (dsi == 6.0) {
                if(maxTemp<=70) return 25
                if (maxTemp<=100) return 40
                if (maxTemp<=200) return 65
                if (maxTemp<=300) return 75
                if (maxTemp<=400) return 115
                if (maxTemp<=500) return 140
            }
        }
        run {
            if (dsi >= 8.0) {
                if(maxTemp<=70) return 40
                if (maxTemp<=100) return 40
                if (maxTemp<=200) return 80
                if (maxTemp<=300) return 100
                if (maxTemp<=400) return 145
                if (maxTemp<=500) return 170
            }
        }
        return 0
    }

    fun ksitompa(ksi: Double): Double {
        return ksi * 6.89
    }

    /**
     * Multiplies the circumference in mm (nominal inches × 3.141 × 25.4) by the length, giving an
     * area in mm².
     */
    fun pipeSurfaceArea(npdInch: Double, lengthMM: Double): Double{
        return npdInch * 3.141 * 25.4 * lengthMM
    }

    /**
     * Stays at 1 up to 510.01 and then falls linearly. For example, 620 gives 1 − 110/610 ≈ 0.82.
     */
    fun weld_joint_strength_reduction_factor(celcius:Double):Double{
        return if (celcius<510.01) 1.toDouble()
        else 1-(celcius-510)/610
    }
}
