/*
 * Sorts Person objects with AttributeComparator by the named properties lastName and age, which
 * Person exposes through getters. It checks both the resulting order and the sign rules of
 * compare.
 */
package com.renlaria.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class AttributeComparatorTest {

    /**
     * toString prints the last name and the age, with a null shown as "null", so a sorted list can
     * be compared as one string.
     */
    public static class Person {
        private final String lastName;
        private final Integer age;

        public Person(String lastName, Integer age) {
            this.lastName = lastName;
            this.age = age;
        }

        public String getLastName() {
            return lastName;
        }

        public Integer getAge() {
            return age;
        }

        public String toString() {
            return lastName + " " + age;
        }
    }

    @Test
    void sortsByThePropertiesInTurnWithNullsFirst() {
        // Ties on lastName fall through to age: the two Jones entries put the null age before 50.
        // The null last name sorts before every other name, so it comes first of all.
        List people = new ArrayList(Arrays.asList(new Person("Smith", 40), new Person("Jones", 50),
                new Person(null, 30), new Person("Smith", 20), new Person("Jones", null)));
        Collections.sort(people, new AttributeComparator(new String[] { "lastName", "age" }));
        assertEquals("[null 30, Jones null, Jones 50, Smith 20, Smith 40]", people.toString());
    }

    @Test
    void equalObjectsGiveZeroAndEqualPropertiesOppositeSigns() {
        AttributeComparator comparator = new AttributeComparator(new String[] { "lastName" });
        Person smith = new Person("Smith", 40);
        Person otherSmith = new Person("Smith", 20);
        assertEquals(0, comparator.compare(smith, smith));
        // Swapping the arguments must negate the result, checked on two different people who share
        // a last name.
        assertEquals(-comparator.compare(smith, otherSmith), comparator.compare(otherSmith, smith));
    }
}
