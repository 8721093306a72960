/*
 * Checks SubsumerGeneratorGrammars against the university example ontology. generateAllSubsumers
 * must return the same set whatever the conjunct order of its input. nextSubsumers must give the
 * one-step rewrites for a conjunction, an existential restriction, top, and a name with no told
 * subsumers.
 */
package uk.ac.ox.cs.loref

import java.io.File

import org.junit.Assert._
import org.junit.Test
import uk.ac.ox.cs.loref.dl.datatypes._
import uk.ac.ox.cs.loref.dl.owlapi.OWLParser

class SubsumerGeneratorGrammarsTest {

  private val generator = new SubsumerGeneratorGrammars(OWLParser.parseFile(new File("example/university.ofn")))
  private def name(n: String) = ConceptName("http://example.org/university#" + n)
  private def and(cs: Concept*) = ConceptConjunction(cs.toSet)
  /**
   * Shorthands for the names used in the expected sets.
   */
  private val (p, t, r, e, s) = (name("Professor"), name("Teacher"), name("Researcher"), name("Employee"), name("Supervisor"))
  private val supervisesStudent = ExistentialRoleRestriction(Role("http://example.org/university#supervises"), name("Student"))

  @Test def allSubsumersOfAConjunctionInEitherOrder(): Unit = {
    // Each expected concept pairs one form of Professor (itself, Teacher⊓Researcher or
    // Employee⊓Researcher) with Supervisor or its equivalent restriction. All conjunctions are
    // written flat.
    val expected = Set[Concept](and(p, s), and(t, r, s), and(e, r, s), and(p, supervisesStudent),
      and(t, r, supervisesStudent), and(e, r, supervisesStudent))
    assertEquals(expected, generator.generateAllSubsumers(ConceptConjunction(Set(p, s))))
    assertEquals(expected, generator.generateAllSubsumers(ConceptConjunction(Set(s, p))))
  }

  @Test def oneRewritingStep(): Unit = {
    // The result holds the input itself and the form with Professor replaced by
    // Teacher⊓Researcher.
    assertEquals(Set(and(t, r, e), and(p, e)), generator.nextSubsumers(and(p, e)))
    val supervises = supervisesStudent.role
    assertEquals(Set(ExistentialRoleRestriction(supervises, and(t, r))),
      generator.nextSubsumers(ExistentialRoleRestriction(supervises, p)))
    assertEquals(Set(TopConcept), generator.nextSubsumers(TopConcept))
    // Employee has no told subsumer, so it rewrites only to itself.
    assertEquals(Set(e), generator.nextSubsumers(e))
  }
}
