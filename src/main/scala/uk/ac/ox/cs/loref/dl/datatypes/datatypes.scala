/*
 * Immutable case-class model of EL ontologies: an ontology wraps a TBox of inclusion and
 * equivalence axioms over concepts built from top, names, existential restrictions and
 * conjunctions.
 */
package uk.ac.ox.cs.loref.dl.datatypes

case class Ontology(tbox: TBox)

case class TBox(axioms: Set[Axiom])

sealed trait Axiom

/** subsumee ⊑ subsumer, as OWL's SubClassOf(sub, super). */
case class ConceptInclusion(subsumee: Concept, subsumer: Concept) extends Axiom

case class ConceptEquivalence(left: Concept, right: Concept) extends Axiom

sealed trait Concept

case object TopConcept extends Concept

case class ConceptName(name: String) extends Concept

case class Role(name: String)

case class ExistentialRoleRestriction(role: Role, filler: Concept) extends Concept

/**
 * Conjuncts are a Set, so their order and repeats don't affect equality.
 */
case class ConceptConjunction(conjuncts: Set[Concept]) extends Concept
