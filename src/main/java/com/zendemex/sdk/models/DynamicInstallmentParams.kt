/*
 * Describes per-card installment ranges for dynamic installment payments and turns a range into a
 * string. Each card field is either null when unset or a Triple of a flag, a lower bound and an
 * upper bound. The Builder starts from an instance with paymentAllDynamic set to true. Each add
 * call checks the range and then replaces that instance with a copy. build refuses to return the
 * instance until at least one card is set.
 */
package com.zendemex.sdk.models

import com.zendemex.sdk.enums.CardType
import com.zendemex.sdk.helpers.CorvusSDKException
import com.zendemex.sdk.helpers.InstallmentsHelper
import java.io.Serializable

data class DynamicInstallmentParams(
    val paymentAllDynamic: Boolean = false,
    val paymentAmex: Triple<Boolean, Int, Int>? = null,
    val paymentDina: Triple<Boolean, Int, Int>? = null,
    val paymentDiners: Triple<Boolean, Int, Int>? = null,
    val paymentVisa: Triple<Boolean, Int, Int>? = null,
    val paymentMaster: Triple<Boolean, Int, Int>? = null,
    val paymentMaestro: Triple<Boolean, Int, Int>? = null,
    val paymentDiscover: Triple<Boolean, Int, Int>? = null,
    val paymentJcb: Triple<Boolean, Int, Int>? = null
) : Serializable {
    class Builder {
        /**
         * Holds the value under construction, with paymentAllDynamic already true; no builder
         * method changes that flag, so every built instance carries true. Each add call swaps in a
         * new copy, so an instance already returned by build is not changed by later add calls.
         */
        private var dynamicInstallmentParams = DynamicInstallmentParams(paymentAllDynamic = true)

        /**
         * Checks only the eight card fields and ignores paymentAllDynamic, because the initial
         * value sets that flag to true whatever the caller adds.
         */
        private fun isAtLeastOnePaymentParameterPresent(): Boolean
        {
            return (
                dynamicInstallmentParams.paymentAmex != null ||
                dynamicInstallmentParams.paymentDina != null ||
                dynamicInstallmentParams.paymentDiners != null ||
                dynamicInstallmentParams.paymentVisa != null ||
                dynamicInstallmentParams.paymentMaster != null ||
                dynamicInstallmentParams.paymentMaestro != null ||
                dynamicInstallmentParams.paymentDiscover != null ||
                dynamicInstallmentParams.paymentJcb != null
            )
        }

        @Throws(IllegalArgumentException::class)
        private fun setCardData(
            type: CardType,
            paymentAllDynamic: Boolean,
            paymentLowerBound: Int,
            paymentUpperBound: Int
        ) {
            // The checks run in order: lower bound, then upper bound, then their ordering. For
            // example (5, 2) passes the first two and fails the third, while (-1, 200) reports
            // only the lower bound.
            if (paymentLowerBound < 0)
                throw IllegalArgumentException("Lower installment bound for ${type.cardType} must be 0 or greater.")
            if (paymentUpperBound > 99)
                throw IllegalArgumentException("Upper installment bound for ${type.cardType} must be 99 or lower.")
            if (paymentLowerBound > paymentUpperBound)
                throw IllegalArgumentException("Lower bound must be lower or equal to upper installment bound for ${type.cardType}.")

            val cardData = Triple(paymentAllDynamic, paymentLowerBound, paymentUpperBound)

            // The when has no else branch, so it covers every CardType. Calling the same add
            // method twice keeps only the last triple for that card.
            dynamicInstallmentParams = when (type) {
                CardType.Amex -> dynamicInstallmentParams.copy(paymentAmex = cardData)
                CardType.Dina -> dynamicInstallmentParams.copy(paymentDina = cardData)
                CardType.Diners -> dynamicInstallmentParams.copy(paymentDiners = cardData)
                CardType.Visa -> dynamicInstallmentParams.copy(paymentVisa = cardData)
                CardType.MasterCard -> dynamicInstallmentParams.copy(paymentMaster = cardData)
                CardType.Maestro -> dynamicInstallmentParams.copy(paymentMaestro = cardData)
                CardType.Discover -> dynamicInstallmentParams.copy(paymentDiscover = cardData)
                CardType.JCB -> dynamicInstallmentParams.copy(paymentJcb = cardData)
            }
        }

        /**
         * Each add method passes its card type to setCardData and returns the builder for
         * chaining. It throws IllegalArgumentException on bad bounds before any field changes.
         */
        fun addAmex(
            isDynamic: Boolean,
            lowerBound: Int,
            upperBound: Int
        ) = apply {
            setCardData(CardType.Amex, isDynamic, lowerBound, upperBound)
        }

        fun addDina(
            isDynamic: Boolean,
            lowerBound: Int,
            upperBound: Int
        ) = apply {
            setCardData(CardType.Dina, isDynamic, lowerBound, upperBound)
        }

        fun addDiners(
            isDynamic: Boolean,
            lowerBound: Int,
            upperBound: Int
        ) = apply {
            setCardData(CardType.Diners, isDynamic, lowerBound, upperBound)
        }

        fun addDiscover(
            isDynamic: Boolean,
            lowerBound: Int,
            upperBound: Int
        ) = apply {
            setCardData(CardType.Discover, isDynamic, lowerBound, upperBound)
        }

        fun addJcb(
            isDynamic: Boolean,
            lowerBound: Int,
            upperBound: Int
        ) = apply {
            setCardData(CardType.JCB, isDynamic, lowerBound, upperBound)
        }

        fun addMaestro(
            isDynamic: Boolean,
            lowerBound: Int,
            upperBound: Int
        ) = apply {
            setCardData(CardType.Maestro, isDynamic, lowerBound, upperBound)
        }

        fun addMaster(
            isDynamic: Boolean,
            lowerBound: Int,
            upperBound: Int
        ) = apply {
            setCardData(CardType.MasterCard, isDynamic, lowerBound, upperBound)
        }

        fun addVisa(
            isDynamic: Boolean,
            lowerBound: Int,
            upperBound: Int
        ) = apply {
            setCardData(CardType.Visa, isDynamic, lowerBound, upperBound)
        }

        @Throws(CorvusSDKException::class)
        fun build(): DynamicInstallmentParams {
            // An empty builder fails here with CorvusSDKException, not with the
            // IllegalArgumentException that the add methods use.
            if (!isAtLeastOnePaymentParameterPresent())
                throw CorvusSDKException("Dynamic payment data must be set for at least one card.")

            return dynamicInstallmentParams
        }
    }

    companion object {
        /**
         * Unpacks the triple into flag, lower and upper bound and leaves the formatting to
         * InstallmentsHelper. A triple from the Builder already satisfies 0 <= lower <= upper <=
         * 99, but this method does not check that.
         */
        fun createInstallmentsStringFrom(
            paymentTriple: Triple<Boolean, Int, Int>
        ): String {
            return InstallmentsHelper.INSTANCE.createInstallmentsStringFrom(
                paymentTriple.first,
                paymentTriple.second,
                paymentTriple.third
            )
        }
    }
}
