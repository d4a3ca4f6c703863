/*
 * Tests whether two numbers, a double paired with another double, an int or a long, differ by less
 * than a fixed absolute tolerance, widening the integer side to double first.
 */
package fr.pcsoft.wdjava.core.calendar;

public class DoubleCompare
{
    /**
     * The bound is strict, so a difference exactly equal to this value counts as unequal.
     */
    private static double EPSILON = 0.000001;

    public static boolean almostEqual(double a, double b)
    {
        return Math.abs(a - b) < EPSILON;
    }
    
    public static boolean almostEqual(double a, int b)
    {
        return Math.abs(a - (double)b) < EPSILON;
    }
    
    public static boolean almostEqual(double a, long b)
    {
        return Math.abs(a - (double)b) < EPSILON;
    }
    
    public static boolean almostEqual(int a, double b)
    {
        return Math.abs((double)a - b) < EPSILON;
    }
    
    public static boolean almostEqual(long a, double b)
    {
        return Math.abs((double)a - b) < EPSILON;
    }
}
