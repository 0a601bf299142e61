/*
 * Values are stored by name through QRModel.CreateTypeConverter, so renaming a constant makes rows
 * saved under the old name fail to load.
 */
package unnamed;

/**
 * Whether a record came from scanning a code or from creating one.
 */
public enum CreateType {
    SCANNED,
    CREATED
}
