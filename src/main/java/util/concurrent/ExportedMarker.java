package util.concurrent;

import org.osgi.annotation.bundle.Export;

/**
 *  ExportedMarker - marker interface for the exported API
 */
@Export
public interface ExportedMarker {

}
