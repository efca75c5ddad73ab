/*
 * Implements UpstreamFactory; its only member is a constructor that takes a downstream data source
 * factory.
 */
package unnamed;

public final class DataSourceFactoryImpl implements UpstreamFactory {

    public DataSourceFactoryImpl(
            final DataSourceFactoryProvider.DataSourceFactory downstreamFactory) {
    }

}
