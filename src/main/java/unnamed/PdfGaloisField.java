/*
 * Arithmetic in the prime field of 929 elements used by PDF417, built from generator 3.
 * Multiplication, logarithm and inverse use precomputed power and log tables. Addition and
 * subtraction are plain modular arithmetic. Shared zero and one polynomials and monomials are
 * built from this field.
 */
package unnamed;

public final class PdfGaloisField {

    public static final PdfGaloisField PDF417_GF =
            new PdfGaloisField(929, 3);


    private final int size;
    private final int[] expTable;
    private final int[] logTable;

    private final PdfGaloisPolynomial zero;
    private final PdfGaloisPolynomial one;

    /**
     * expTable[i] holds 3^i mod 929 for i in 0..928, so expTable[928] wraps back to 1. logTable
     * inverts it for exponents 0..927, giving logTable[1] = 0.
     */
    private PdfGaloisField(int primitive, int generator) {
        size = primitive;

        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x = (x * generator) % size;
        }
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }

        // logTable[0] == 0 but this should never be used

        zero = new PdfGaloisPolynomial(this, new int[]{0});
        one = new PdfGaloisPolynomial(this, new int[]{1});
    }

    PdfGaloisPolynomial getZero() {
        return zero;
    }

    PdfGaloisPolynomial getOne() {
        return one;
    }

    /**
     * Builds a polynomial with degree + 1 coefficients: the given one at index 0 and zeros after
     * it. A zero coefficient returns the shared zero polynomial instead.
     */
    PdfGaloisPolynomial buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return zero;
        }
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new PdfGaloisPolynomial(this, coefficients);
    }

    int add(int a, int b) {
        return (a + b) % size;
    }

    /**
     * Adding size first keeps the result non-negative for inputs in 0..928; for example
     * subtract(2, 5) gives 926.
     */
    int subtract(int a, int b) {
        return (size + a - b) % size;
    }

    int exp(int a) {
        return expTable[a];
    }

    int log(int a) {
        if (a == 0) {
            throw new IllegalArgumentException();
        }
        return logTable[a];
    }

    /**
     * Uses a^-1 = 3^(928 - log a). For a = 3, log is 1, so the result is expTable[927]; for a = 1
     * it reads expTable[928], which is 1.
     */
    int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        return expTable[size - logTable[a] - 1];
    }

    int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Exponents add modulo 928, the order of the multiplicative group, and zero is handled
        // above because it has no logarithm.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    int getSize() {
        return size;
    }

}
