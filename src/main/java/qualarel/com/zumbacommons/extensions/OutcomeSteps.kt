package qualarel.com.zumbacommons.extensions

import com.google.common.base.Optional

/** [function] applied to the outcome's value; an absent outcome stays absent. */
fun applyToOutcome(function: (Any?) -> Any?, outcome: Optional<Any>): Optional<Any> =
    if (outcome.isPresent) Optional.fromNullable(function(outcome.get())) else Optional.absent()
