/*
 * Builds random strings of a fixed length by drawing each character uniformly from a symbol set.
 * By default the set is the 62 ASCII letters and digits and the source is a SecureRandom.
 */
package com.fenletor.label.main.common.printer

import java.security.SecureRandom
import java.util.Random

/**
 * <h3>Description</h3>
 *
 * Generate a random String.
 */
class RandomEventId {
    /**
     * Length of ID.
     */
    val length: Int

    /**
     * Allowed symbols in ID.
     */
    val symbols: String

    /**
     * The random object that generates the ID.
     */
    val random: Random

    private val symbolCharArray: CharArray
    private val buf: CharArray

    constructor(length: Int) : this(length, SecureRandom())

    constructor(length: Int, random: Random) : this(length, random, alphanum)

    constructor(length: Int, random: Random, symbols: String) {
        // Needs at least one character and two symbols; anything less throws
        // IllegalArgumentException.
        if (length < 1) throw IllegalArgumentException()
        if (symbols.length < 2) throw IllegalArgumentException()
        this.length = length
        this.random = random
        this.symbols = symbols
        symbolCharArray = symbols.toCharArray()
        buf = CharArray(length)
    }

    val id: String
        /**
         * The ID.
         * @return A random String.
         */
        get() {
            val length = buf.size
            // Each read of id refills the same buffer: for length 4 with alphanum, four
            // nextInt(62) draws each pick one of 62 characters.
            for (i in 0 until length) buf[i] = symbols[random.nextInt(symbolCharArray.size)]
            return String(buf)
        }

    companion object {
        val upper: String = ('A'..'Z').joinToString("")
        val lower: String = upper.lowercase()
        val digits: String = ('0'..'9').joinToString("")
        val alphanum: String = upper + lower + digits
    }
}
