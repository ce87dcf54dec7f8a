/*
 * Lists the four billing periods a subscription plan can have.
 */
package app.purchase

enum class PlanType {
    Weekly,
    Yearly,
    Monthly,
    LifeTime,
}
