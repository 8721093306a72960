/*
 * Exercises OWLParser and OWLApiConverter. The example file must load as exactly its five EL
 * axioms through the file entry point and both URL entry points. A missing file must raise
 * OWLOntologyCreationException. An ontology built in memory checks nested conversion and which
 * axioms are left out.
 */
package uk.ac.ox.cs.loref.dl.owlapi

import java.io.File

import org.junit.Assert._
import org.junit.Test
import org.semanticweb.owlapi.apibinding.OWLManager
import org.semanticweb.owlapi.model.{IRI, OWLOntologyCreationException}
import uk.ac.ox.cs.loref.dl.datatypes._

class OWLParserTest {

  private val file = new File("example/university.ofn")
  private def name(n: String) = ConceptName("http://example.org/university#" + n)

  @Test def entryPointsLoadTheELAxioms(): Unit = {
    val ontology = OWLParser.parseFile(file)
    // Student ⊑ owl:Thing shows that owl:Thing maps to TopConcept.
    assertEquals(Set(
      ConceptInclusion(name("Professor"), name("Teacher")),
      ConceptInclusion(name("Professor"), name("Researcher")),
      ConceptInclusion(name("Teacher"), name("Employee")),
      ConceptInclusion(name("Student"), TopConcept),
      ConceptEquivalence(name("Supervisor"),
        ExistentialRoleRestriction(Role("http://example.org/university#supervises"), name("Student")))
    ), ontology.tbox.axioms)
    // Loading by URI string and by URL must give an equal Ontology, and case classes compare by
    // value.
    assertEquals(ontology, OWLParser.parseURL(file.toURI.toString))
    assertEquals(ontology, OWLParser.parseURL(file.toURI.toURL))
  }

  @Test(expected = classOf[OWLOntologyCreationException])
  def missingFileThrows(): Unit = OWLParser.parseFile(new File("example/missing.ofn"))

  @Test def convertsNestedExpressionsAndLeavesOutTheRest(): Unit = {
    val manager = OWLManager.createOWLOntologyManager
    val factory = manager.getOWLDataFactory
    def cls(n: String) = factory.getOWLClass(IRI.create("urn:" + n))
    val r = factory.getOWLObjectProperty(IRI.create("urn:r"))
    val (a, b, c) = (cls("A"), cls("B"), cls("C"))
    // nested is A ⊓ ∃r.(B ⊓ owl:Thing). It must keep its shape, with owl:Thing becoming
    // TopConcept.
    val nested = factory.getOWLObjectIntersectionOf(a, factory.getOWLObjectSomeValuesFrom(r,
      factory.getOWLObjectIntersectionOf(b, factory.getOWLThing)))
    val ontology = manager.createOntology()
    // Only the first two axioms survive. The union, the inverse role and owl:Nothing each make the
    // converter drop their whole axiom.
    manager.addAxioms(ontology, java.util.stream.Stream.of(
      factory.getOWLSubClassOfAxiom(c, nested),
      factory.getOWLEquivalentClassesAxiom(a, b, c),
      factory.getOWLSubClassOfAxiom(a, factory.getOWLObjectIntersectionOf(b, factory.getOWLObjectUnionOf(b, c))),
      factory.getOWLSubClassOfAxiom(a, factory.getOWLObjectSomeValuesFrom(r.getInverseProperty, b)),
      factory.getOWLSubClassOfAxiom(a, factory.getOWLNothing)))
    val (ca, cb, cc) = (ConceptName("urn:A"), ConceptName("urn:B"), ConceptName("urn:C"))
    // The three-way equivalence is expected as its three pairs.
    assertEquals(Set(
      ConceptInclusion(cc, ConceptConjunction(Set(ca,
        ExistentialRoleRestriction(Role("urn:r"), ConceptConjunction(Set(cb, TopConcept)))))),
      ConceptEquivalence(ca, cb), ConceptEquivalence(ca, cc), ConceptEquivalence(cb, cc)
    ), OWLApiConverter.convert(ontology).tbox.axioms)
  }
}
