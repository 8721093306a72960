package uk.ac.ox.cs.loref

import java.io.File

import uk.ac.ox.cs.loref.dl.datatypes.ConceptName
import uk.ac.ox.cs.loref.dl.owlapi.OWLParser

/** Prints each subsumer of a concept name: arguments ontology-file concept-IRI. */
object Example {

  def main(args: Array[String]): Unit = {
    val ontology = OWLParser.parseFile(new File(args(0)))
    new SubsumerGeneratorGrammars(ontology).generateAllSubsumers(ConceptName(args(1))).foreach(println)
  }
}
