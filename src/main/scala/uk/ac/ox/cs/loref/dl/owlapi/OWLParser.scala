/*
 * Loads an OWL ontology through the OWL API from a URL string, a java.net.URL or a local file,
 * logs it, then hands it to OWLApiConverter to build the project's own Ontology.
 */
package uk.ac.ox.cs.loref.dl.owlapi

import java.io.File
import java.net.URL

import org.semanticweb.owlapi.apibinding.OWLManager
import org.semanticweb.owlapi.model._
import ZeroLoggerFactory._
import uk.ac.ox.cs.loref.dl.datatypes.Ontology

object OWLParser {

  implicit val (logger, formatter, appender) = ZeroLoggerFactory.newLogger(this)

  def parseURL(url: String): Ontology = {
    // Each call builds a fresh manager, so ontologies loaded by separate calls share no manager
    // state.
    val manager = OWLManager.createOWLOntologyManager
    val iri = IRI.create(url)
    val ontology = manager.loadOntologyFromOntologyDocument(iri)
    logger.info("Loaded ontology: " + ontology)
    OWLApiConverter.convert(ontology)
  }

  def parseURL(url: URL): Ontology = {
    val manager = OWLManager.createOWLOntologyManager
    val iri = IRI.create(url)
    val ontology = manager.loadOntologyFromOntologyDocument(iri)
    logger.info("Loaded ontology: " + ontology)
    OWLApiConverter.convert(ontology)
  }

  def parseFile(file: File): Ontology = {
    val manager = OWLManager.createOWLOntologyManager
    val ontology = manager.loadOntologyFromOntologyDocument(file)
    logger.info("Loaded ontology: " + ontology)
    OWLApiConverter.convert(ontology)
  }
}
