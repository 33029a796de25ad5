-- plugs_and_bushings_dimensions_ver_01.sqlite: ASME B16.11 threaded plugs and bushings, by one size.
-- Built by DatabaseHandler on first open. Each size has two rows, inch first and mm second (ORDER BY units).
-- Figures written without access to the published tables; check them against ASME B16.11.

-- Square head plug: length of thread A min, height of square B min, width of square across flats C min
CREATE TABLE pabsquareplug_dbtable(_id INTEGER PRIMARY KEY, npd1 TEXT, dn1 TEXT, units TEXT, a TEXT, b TEXT, c TEXT);
INSERT INTO pabsquareplug_dbtable VALUES (1, '1/2', '15', 'inch', '0.56', '0.38', '0.56');
INSERT INTO pabsquareplug_dbtable VALUES (2, '1/2', '15', 'mm', '14', '10', '14');
INSERT INTO pabsquareplug_dbtable VALUES (3, '1', '25', 'inch', '0.75', '0.50', '0.81');
INSERT INTO pabsquareplug_dbtable VALUES (4, '1', '25', 'mm', '19', '13', '21');
INSERT INTO pabsquareplug_dbtable VALUES (5, '2', '50', 'inch', '0.88', '0.69', '1.31');
INSERT INTO pabsquareplug_dbtable VALUES (6, '2', '50', 'mm', '22', '18', '33');

-- Hex head bushing (by its male size): length of thread A min, height of head H min, width of hex across flats F
CREATE TABLE pabhexbushing_dbtable(_id INTEGER PRIMARY KEY, npd1 TEXT, dn1 TEXT, units TEXT, a TEXT, h TEXT, f TEXT);
INSERT INTO pabhexbushing_dbtable VALUES (1, '1/2', '15', 'inch', '0.56', '0.19', '0.94');
INSERT INTO pabhexbushing_dbtable VALUES (2, '1/2', '15', 'mm', '14', '5', '24');
INSERT INTO pabhexbushing_dbtable VALUES (3, '1', '25', 'inch', '0.75', '0.25', '1.38');
INSERT INTO pabhexbushing_dbtable VALUES (4, '1', '25', 'mm', '19', '6', '35');
INSERT INTO pabhexbushing_dbtable VALUES (5, '2', '50', 'inch', '0.88', '0.31', '2.38');
INSERT INTO pabhexbushing_dbtable VALUES (6, '2', '50', 'mm', '22', '8', '60');
