/*
 * Builds a fixed set of venue tags with labels taken from string resources and keeps one shared
 * instance, so tags can be looked up by their serialized value. init must be called with a Context
 * before values is used. Until then, fromString returns a fallback tag for every input. The init
 * block fills Tags in declaration order, which is the order values returns.
 */
package hu.jallalio.android.provider

import android.content.Context
import hu.jallalio.android.R
import hu.jallalio.android.model.Tag

class TagProvider(context: Context) {

    /**
     * Each Tag holds an icon resource, a localized label, the serialized value that fromString
     * matches, and a short code. The serialized value can differ from the property name:
     * NewOpening is "opening" and CharginStation is "electric-car-charger".
     */
    val CreditCardPayment = Tag(R.drawable.ic_credit_card, context.getString(R.string.credit_card_payment), "credit-card-payment", "A")
    val Accessible = Tag(R.drawable.ic_accessibility, context.getString(R.string.accessible), "accessible", "B")
    val DogFriendly = Tag(R.drawable.ic_dog_friendly, context.getString(R.string.dog_friendly), "dog-friendly", "C")
    val Accommodation = Tag(R.drawable.ic_accommodation, context.getString(R.string.accommodation), "accommodation", "D")
    val KidsMenu = Tag(R.drawable.ic_kids_menu, context.getString(R.string.kids_menu), "kids-menu", "E")
    val Winery = Tag(R.drawable.ic_winery, context.getString(R.string.winery), "winery", "F")
    val PanoramicView = Tag(R.drawable.ic_panoramic_view, context.getString(R.string.panoramic_view), "panoramic-view", "G")
    val VegetarianDishes = Tag(R.drawable.ic_vega, context.getString(R.string.vegetarian_dishes), "vegetarian-dishes", "H")
    val Seasonal = Tag(R.drawable.ic_seasonal, context.getString(R.string.seasonal), "seasonal", "I")
    val NewOpening = Tag(R.drawable.ic_new_opening, context.getString(R.string.new_opening), "opening", "J")
    val CharginStation = Tag(R.drawable.ic_recharge_station, context.getString(R.string.recharge_station), "electric-car-charger", "L")
    val GlutenFree = Tag(R.drawable.ic_glutenfree, context.getString(R.string.gluten_free), "gluten-free-dishes", "M")
    val LactoseFree = Tag(R.drawable.ic_lactosfree, context.getString(R.string.lactose_free), "lactose-free-dishes", "N")
    val Bakery = Tag(R.drawable.ic_bakery, context.getString(R.string.bakery), "bakery", "K")
    val BabyFriendly = Tag(R.drawable.ic_baby_friendly, context.getString(R.string.baby_friendly), "baby-friendly", "O")
    val KidsCorner = Tag(R.drawable.ic_kidscorner, context.getString(R.string.kids_corner), "kids-corner", "KC")
    val Pizza = Tag(R.drawable.ic_pizza, context.getString(R.string.pizza), "pizza", "PI")

    /**
     * The list is mutable and is returned as is by values, so any change made through it alters
     * what every caller sees.
     */
    val Tags = ArrayList<Tag>()

    companion object {
        private lateinit var instance: TagProvider
        // Only the first call creates the instance. Later calls return it and ignore their
        // context, so the labels keep the strings resolved from the first context.
        fun init(context: Context): TagProvider {
            if (!Companion::instance.isInitialized)
                instance = TagProvider(context)
            return instance
        }

        // The match is exact and case-sensitive. Null, an unmatched value, or a call before init
        // yields a new Tag with a null icon, the input as its label, "unknown" and "W". For
        // example, "pizza" returns Pizza, but "Pizza" gets the fallback.
        fun fromString(tag: String?): Tag {
            if (Companion::instance.isInitialized) {
                instance.Tags.firstOrNull { it.serializedValue == tag }?.let {
                    return it
                }
            }
            return Tag(null, tag, "unknown", "W")
        }

        // instance is lateinit, so calling this before init throws
        // UninitializedPropertyAccessException.
        fun values() = instance.Tags
    }


    /**
     * Kotlin runs property initializers and init blocks in source order, so this block must stay
     * below the tag properties or it would add nulls.
     */
    init {
        Tags.add(CreditCardPayment)
        Tags.add(Accessible)
        Tags.add(DogFriendly)
        Tags.add(Accommodation)
        Tags.add(KidsMenu)
        Tags.add(Winery)
        Tags.add(PanoramicView)
        Tags.add(VegetarianDishes)
        Tags.add(Seasonal)
        Tags.add(NewOpening)
        Tags.add(CharginStation)
        Tags.add(GlutenFree)
        Tags.add(LactoseFree)
        Tags.add(Bakery)
        Tags.add(BabyFriendly)
        Tags.add(KidsCorner)
        Tags.add(Pizza)
    }

}
