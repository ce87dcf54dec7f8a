/*
 * Exposes clocks, built by w_2.f from a lambda returning null.
 */
package registry

import l0.B0_2
import l0.w_2

val clocks: B0_2<Set<RegistryEntry>?> = w_2.f { null }
