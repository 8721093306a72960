package uk.ac.ox.cs.loref.dl.owlapi

import java.util.logging.{ConsoleHandler, Formatter, Handler, Logger, SimpleFormatter}

/** Hands logging on to java.util.logging: a logger named after the caller, its formatter and its appender. */
object ZeroLoggerFactory {

  def newLogger(caller: Any): (Logger, Formatter, Handler) = {
    val logger = Logger.getLogger(caller.getClass.getName)
    val formatter = new SimpleFormatter
    val appender = new ConsoleHandler
    appender.setFormatter(formatter)
    logger.setUseParentHandlers(false)
    logger.addHandler(appender)
    (logger, formatter, appender)
  }
}
