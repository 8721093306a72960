/*
 * Turns the TBox into a rewriting grammar and collects every concept reachable from a start
 * concept by applying it. Construction maps each concept name to its named subsumers and to the
 * existential restrictions it is declared equivalent to, from either side of the equivalence.
 * nextSubsumers applies one rewrite step through a concept's structure, and generateAllSubsumers
 * repeats that breadth-first until nothing new appears.
 */
package uk.ac.ox.cs.loref

import uk.ac.ox.cs.loref.dl.datatypes._

class SubsumerGeneratorGrammars(ontology: Ontology) {
  /**
   * Each name keys a set of right-hand sides; addBinding creates that set on first use.
   */
  private val grammarMap = new scala.collection.mutable.HashMap[ConceptName, scala.collection.mutable.Set[Concept]] with scala.collection.mutable.MultiMap[ConceptName, Concept]

  // the named inclusions are only needed while the grammar is built
  {
    val inclusions = new scala.collection.mutable.HashMap[ConceptName, scala.collection.mutable.Set[ConceptName]] with scala.collection.mutable.MultiMap[ConceptName, ConceptName]

    for ( axiom <- ontology.tbox.axioms)
      axiom match {
        // Inclusions into top add nothing and are skipped.
        case ci@ConceptInclusion(subsumee@ConceptName(_), subsumer@TopConcept) =>
        case ci@ConceptInclusion(subsumee@ConceptName(_), subsumer@ConceptName(_)) =>
          inclusions.addBinding(subsumee, subsumer)
        case ce@ConceptEquivalence(name@ConceptName(_), ere@ExistentialRoleRestriction(_,_)) =>
          grammarMap.addBinding(name,ere)
        case ce@ConceptEquivalence(ere@ExistentialRoleRestriction(_,_), name@ConceptName(_)) =>
          grammarMap.addBinding(name,ere)
        case _ =>
      }

    // Several named subsumers become one conjunction, e.g. A ⊑ B and A ⊑ C bind A to B ⊓ C.
    for ((key,concepts) <- inclusions)
      if (concepts.isEmpty)
        TopConcept
      else if (concepts.size == 1)
        grammarMap.addBinding(key, concepts.head)
    else
        grammarMap.addBinding(key, ConceptConjunction(concepts.toSet))
  }

  println("grammarMap: " + grammarMap)

def generateAllSubsumers(concept:Concept) : Set[Concept] = {
  var resultSet = Set[Concept]()
  // FIFO worklist, with the result set doubling as the visited set.
  var remaining = List(concept)
  while (!remaining.isEmpty) {
    val next = remaining.head
    remaining = remaining.tail
    resultSet += next
    // Only concepts not yet collected are queued, though one may be queued twice before it is
    // taken; the set absorbs that.
    remaining = remaining ++ nextSubsumers(next).filterNot(resultSet)
  }
  resultSet
}

  def nextSubsumers(concept: Concept) : Set[Concept] = {

// each result rewrites one name, the rest of the concept stays unchanged
    def nextSubsumers2(concept: Concept) : Set[Concept] = {

      concept match {

        case TopConcept => {
          Set(TopConcept)
        }

        case conName@ConceptName(_) => grammarMap.get(conName) match {
          // Names without entries map to themselves.
          case None => Set(conName)
            case Some(concepts) => {
              concepts.toSet
            }
        }

        case ere@ExistentialRoleRestriction(role, filler) =>
          nextSubsumers2(filler).map(ExistentialRoleRestriction(role, _): Concept)

        case ConceptConjunction(cs) => {
          var result = Set[Concept]()
          for (conjunct <- cs)
          for(subsumer <- nextSubsumers2(conjunct)) {
            subsumer match {
              case childSubsumer@ConceptConjunction(grandChildren) =>
                // Nested conjunctions are flattened: in A ⊓ D with A bound to B ⊓ C, this yields B
                // ⊓ C ⊓ D.
                result += ConceptConjunction(cs - conjunct ++ grandChildren)
              case childSubsumer =>
                result += ConceptConjunction(cs - conjunct + childSubsumer)
            }
          }
          result

        }
      }
    }

    nextSubsumers2(concept)

  }
}
