package com.galmenix.app.patient.module.drug.viewModel

/**
 * Row kinds of the order list: an order's date, its drugs, its price, then a gap before the next.
 */
enum class OrderDrugItemType {
    DATE, DRUG, PRICE, SECTION
}
