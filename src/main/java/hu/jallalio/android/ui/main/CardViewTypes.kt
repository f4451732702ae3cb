/*
 * Distinct view-type codes for the three kinds of card holders.
 */
package hu.jallalio.android.ui.main

const val EMPTYCARDVIEWHOLDER = 1
const val CARDVIEWHOLDER = 2
const val INAPPRATEVIEWHOLDER = 3
