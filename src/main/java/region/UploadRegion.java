package region;

/**
 * The storage region an upload goes to, held by upload.UploadConfig. No region is chosen
 * anywhere yet, so the config leaves it null.
 */
public class UploadRegion {
}
