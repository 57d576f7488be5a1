/*
 * Checks each measure's ConversionFactor table against its SUPPORTED_UNITS list. Every unit name
 * must be found by binary search, and each factor is given in the measure's base unit: kilogram,
 * metre, second, square metre and cubic metre. The factor lookup relies on each table being sorted
 * by name, and on ConversionFactor comparing itself against a plain String key.
 */
package com.renlaria.util.units;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class UnitsTest {

    private static double factor(ConversionFactor[] factors, String unit) {
        // Arrays.binarySearch calls the element's compareTo with the String key; on an unsorted
        // table the result is undefined.
        int index = Arrays.binarySearch(factors, unit);
        assertTrue(index >= 0, unit + " not found");
        // Confirms that the found index holds this unit and not a neighbour.
        assertEquals(unit, factors[index].name);
        return factors[index].value;
    }

    @Test
    void binarySearchFindsEverySupportedUnit() {
        Object[][] measures = {
            { Mass.FACTORS, Mass.SUPPORTED_UNITS }, { Area.FACTORS, Area.SUPPORTED_UNITS },
            { Distance.FACTORS, Distance.SUPPORTED_UNITS }, { Volume.FACTORS, Volume.SUPPORTED_UNITS },
            { TimeQuantity.FACTORS, TimeQuantity.SUPPORTED_UNITS }, { SalesUnit.FACTORS, SalesUnit.SUPPORTED_UNITS } };
        for (int i = 0; i < measures.length; i++) {
            ConversionFactor[] factors = (ConversionFactor[]) measures[i][0];
            String[] units = (String[]) measures[i][1];
            // Equal lengths, together with every unit being found, show the table has one factor
            // per supported unit.
            assertEquals(units.length, factors.length);
            for (int j = 0; j < units.length; j++) {
                factor(factors, units[j]);
            }
        }
    }

    @Test
    void factorsAreInTheBaseUnitOfEachMeasure() {
        // The kilogram factor is 1.0, so mass factors are in kilograms.
        assertEquals(1.0, factor(Mass.FACTORS, Mass.KILOGRAM));
        assertEquals(0.45359237, factor(Mass.FACTORS, Mass.POUNDS));
        assertEquals(1.0, factor(SalesUnit.FACTORS, SalesUnit.KITS));

        // The millisecond factor is 0.001, so time factors are in seconds.
        assertEquals(0.001, factor(TimeQuantity.FACTORS, TimeQuantity.MILLOSECOND));
        assertEquals(1e-6, factor(TimeQuantity.FACTORS, TimeQuantity.MICROSECOND));
        assertEquals(1e-9, factor(TimeQuantity.FACTORS, TimeQuantity.NANOSECOND));

        // The nanometre factor is 1e-9, so distance factors are in metres.
        assertEquals(1e-9, factor(Distance.FACTORS, Distance.NANOMETER));
        assertEquals(1852.0, factor(Distance.FACTORS, Distance.NAUTICAL_MILE));
        assertEquals(1e-10, factor(Distance.FACTORS, Distance.ANGSTROM));
        assertEquals(1.495978707e11, factor(Distance.FACTORS, Distance.ASTRONOMICAL_UNIT));
        assertEquals(3.0856776e16, factor(Distance.FACTORS, Distance.PARSEC));
        assertEquals(1e-15, factor(Distance.FACTORS, Distance.FEMTOMETER));
        assertEquals(1e-12, factor(Distance.FACTORS, Distance.PICOMETER));
        assertEquals(1e-6, factor(Distance.FACTORS, Distance.MICROMETER));

        // A square decimetre is 0.1 m by 0.1 m, which is 0.01 square metres.
        assertEquals(0.01, factor(Area.FACTORS, Area.SQUARE_DECIMETER));

        // Litre names must share the exact factor of their cubic-metric equals, as in 1 L = 1 dm³.
        assertEquals(factor(Volume.FACTORS, Volume.CUBIC_DECIMETER), factor(Volume.FACTORS, Volume.LITER));
        assertEquals(factor(Volume.FACTORS, Volume.CUBIC_CENTIMETER), factor(Volume.FACTORS, Volume.MILLILITER));
        assertEquals(factor(Volume.FACTORS, Volume.CUBIC_MILLIMETER), factor(Volume.FACTORS, Volume.MICROLITER));
        assertEquals(factor(Volume.FACTORS, Volume.CUBIC_METER), factor(Volume.FACTORS, Volume.KILOLITER));
        // A megalitre is 1000 m³, which shows the volume factors are in cubic metres.
        assertEquals(1000.0, factor(Volume.FACTORS, Volume.MEGALITER));
        assertEquals(0.1, factor(Volume.FACTORS, Volume.HECTOLITER));
        assertEquals(0.01, factor(Volume.FACTORS, Volume.DECALITER));
        // A decilitre is 0.1 L, which is 1e-4 m³; the doubles are compared exactly.
        assertEquals(1e-4, factor(Volume.FACTORS, Volume.DECILITER));
        assertEquals(1e-5, factor(Volume.FACTORS, Volume.CENTILITER));
        assertEquals(0.028316847, factor(Volume.FACTORS, Volume.CUBIC_FOOT));
    }
}
