package soldedor;

/**
 * Region of the cloud service
 */
public enum Region {

    /**
     * International
     */
    INTL,

    /**
     * China
     */
    CHN
}
