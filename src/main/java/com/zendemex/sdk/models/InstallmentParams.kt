/*
 * Chooses one of three ways to describe installments: a fixed count, one range for all cards, or
 * per-card ranges from DynamicInstallmentParams. Each factory sets exactly one field and leaves
 * the other two null. The string helpers pass their values on to InstallmentsHelper.
 */
package com.zendemex.sdk.models

import com.zendemex.sdk.helpers.InstallmentsHelper
import java.io.Serializable

data class InstallmentParams(
    val numberOfInstallments: Int? = null,
    val paymentAll: Triple<Boolean, Int, Int>? = null,
    val paymentAllDynamic: DynamicInstallmentParams? = null
) : Serializable {
    companion object {
        @Throws(IllegalArgumentException::class)
        fun createUsingNumberOfInstallmentsWith(numberOfInstallments: Int): InstallmentParams {
            // Both ends are inclusive: 2 and 99 pass, while 1 and 100 throw.
            if (numberOfInstallments !in 2..99)
                throw IllegalArgumentException("Number of installments value must be in 2..99 range.")

           return InstallmentParams(numberOfInstallments = numberOfInstallments)
        }

        @Throws(IllegalArgumentException::class)
        fun createUsingPaymentAllWith(
            isDynamic: Boolean,
            lowerBound: Int,
            upperBound: Int
        ): InstallmentParams {
            // Uses the same checks, in the same order, as DynamicInstallmentParams.Builder, so a
            // lower bound of 0 is allowed, unlike the minimum of 2 for a fixed count. For example
            // (4, 12) passes and (12, 4) throws on the third check.
            if (lowerBound < 0)
                throw IllegalArgumentException("Lower installment bound must be 0 or greater.")
            if (upperBound > 99)
                throw IllegalArgumentException("Upper installment bound must be 99 or lower.")
            if (lowerBound > upperBound)
                throw IllegalArgumentException("Lower bound must be lower or equal to upper installment bound.")

           return InstallmentParams(
                paymentAll = Triple(isDynamic, lowerBound, upperBound)
            )
        }

        /**
         * Adds no checks of its own; the argument is stored as given.
         */
        fun createUsingPaymentAllDynamicWith(dynamicInstallmentParams: DynamicInstallmentParams): InstallmentParams {
            return InstallmentParams(paymentAllDynamic = dynamicInstallmentParams)
        }

        fun createInstallmentsStringFrom(numberOfInstallments: Int): String {
            return InstallmentsHelper.INSTANCE.createInstallmentsStringFrom(numberOfInstallments)
        }

        fun createInstallmentsStringFrom(paymentAll: Triple<Boolean, Int, Int>): String {
            return InstallmentsHelper.INSTANCE.createInstallmentsStringFrom(
                paymentAll.first,
                paymentAll.second,
                paymentAll.third
            )
        }
    }
}
