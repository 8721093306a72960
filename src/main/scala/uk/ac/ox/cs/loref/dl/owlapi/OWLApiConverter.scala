/*
 * convert passes each logical axiom to convertAxiom, which turns subclass and equivalence axioms
 * into model axioms through the recursive convertConcept. Any axiom with an expression that
 * convertConcept can't map is dropped. The results are gathered into a set, so duplicates
 * collapse.
 */
package uk.ac.ox.cs.loref.dl.owlapi

import scala.jdk.CollectionConverters._

import org.semanticweb.owlapi.model._
import uk.ac.ox.cs.loref.dl.datatypes._

/** Converts the EL part of an OWL API ontology; other axioms and class expressions are left out. */
object OWLApiConverter {

  def convert(ontology: OWLOntology): Ontology =
    Ontology(TBox(ontology.logicalAxioms.iterator.asScala.flatMap(convertAxiom).toSet))

  private def convertAxiom(axiom: OWLLogicalAxiom): Iterable[Axiom] = axiom match {
    case sc: OWLSubClassOfAxiom =>
      // This comprehension over two Options yields nothing if either side is None, so the whole
      // axiom is dropped.
      for (sub <- convertConcept(sc.getSubClass); sup <- convertConcept(sc.getSuperClass))
        yield ConceptInclusion(sub, sup)
    case eq: OWLEquivalentClassesAxiom =>
      // Unmappable operands are dropped first, then each unordered pair of the rest gives one
      // equivalence; for example, A, B, C gives A≡B, A≡C and B≡C.
      eq.getOperandsAsList.asScala.toList.flatMap(convertConcept).combinations(2)
        .map { case List(left, right) => ConceptEquivalence(left, right) }.toList
    case _ => None
  }

  private def convertConcept(concept: OWLClassExpression): Option[Concept] = concept match {
    case c: OWLClass if c.isOWLThing => Some(TopConcept)
    // owl:Nothing fails this guard and falls through to None.
    case c: OWLClass if !c.isOWLNothing => Some(ConceptName(c.getIRI.toString))
    case r: OWLObjectSomeValuesFrom if r.getProperty.isNamed =>
      val role = Role(r.getProperty.asOWLObjectProperty.getIRI.toString)
      convertConcept(r.getFiller).map(ExistentialRoleRestriction(role, _))
    case i: OWLObjectIntersectionOf =>
      val conjuncts = i.getOperandsAsList.asScala.map(convertConcept)
      // A single unmappable operand drops the whole conjunction.
      if (conjuncts.contains(None)) None else Some(ConceptConjunction(conjuncts.flatten.toSet))
    case _ => None
  }
}
