/*
 * Marker interface with no members; SelectClauseImpl implements it for type Q.
 */
package select

interface SelectClause<Q>
